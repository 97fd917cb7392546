/*
 * Filter accepting directories and .jar files in any case; chosen bare names get "jar" appended.
 */
package com.mivora.util;

public class JARFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"JAR"};
	
	public JARFileFilter() {
		super();
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "JAR (*.JAR)";
	}
	
	public String getExtension() {
		return "jar";
	}	
}
