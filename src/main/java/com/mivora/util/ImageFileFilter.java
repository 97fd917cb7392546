/*
 * Filter accepting directories and PNG, GIF, JPG or JPEG files in any case; bare names get "png".
 */
package com.mivora.util;

public class ImageFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"PNG", "GIF", "JPG", "JPEG"};
	
	public ImageFileFilter() {
		super();
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "All Image Files";
	}

	public String getExtension() {
		return "png";
	}
}
