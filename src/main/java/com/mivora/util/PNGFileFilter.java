/*
 * Filter accepting directories and .png files in any case; chosen bare names get "png" appended.
 */
package com.mivora.util;

public class PNGFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"PNG"};
	
	public PNGFileFilter() {
		super();
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "PNG (*.PNG)";
	}
	
	public String getExtension() {
		return "png";
	}
}
