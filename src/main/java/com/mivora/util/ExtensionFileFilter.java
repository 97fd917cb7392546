/*
 * Base Swing file filter that accepts directories and any file whose extension matches an entry of
 * the extensions array, ignoring case. Subclasses must fill that array in their constructors
 * before the filter is used.
 */
package com.mivora.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public abstract class ExtensionFileFilter extends FileFilter {
	
	protected String[] extensions;
	
	public ExtensionFileFilter() {}
	
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String ext = Utilities.getExtension(file);
		if (ext != null) {
			for (String extension : extensions) {
				if (ext.equalsIgnoreCase(extension)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}
	
	public String getDescription() {
		StringBuffer descr = new StringBuffer();
		for (int i=0; i<extensions.length; i++) {
			if (i > 0) {
				descr.append(", ");
			}
			// Example: {"PNG", "GIF"} yields "*.PNG, *.GIF".
			descr.append("*.").append(extensions[i]);
		}
		return descr.toString();
	}
	
	public String getExtension() {
		return "";
	}
}
