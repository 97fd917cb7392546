/*
 * Filter accepting directories and .jpg or .jpeg files in any case; bare names get "jpg" appended.
 */
package com.mivora.util;

public class JPGFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"JPG", "JPEG"};
	
	public JPGFileFilter() {
		super();
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "JPG (*.JPG;*.JPEG)";
	}
	
	public String getExtension() {
		return "jpg";
	}
}
