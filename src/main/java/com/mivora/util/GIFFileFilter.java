/*
 * Filter accepting directories and .gif files in any case; chosen bare names get "gif" appended.
 */
package com.mivora.util;

public class GIFFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"GIF"};
	
	public GIFFileFilter() {
		super();
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "GIF (*.GIF)";
	}
	
	public String getExtension() {
		return "gif";
	}
}
