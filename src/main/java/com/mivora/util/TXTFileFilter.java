/*
 * Filter accepting directories and .txt files in any case; chosen bare names get "txt" appended.
 */
package com.mivora.util;

public class TXTFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"TXT"};
	
	public TXTFileFilter() {
		super();
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "TXT (*.TXT)";
	}
	
	public String getExtension() {
		return "txt";
	}
}
