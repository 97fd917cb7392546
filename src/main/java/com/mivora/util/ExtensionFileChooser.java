/*
 * File chooser that appends the active ExtensionFileFilter's extension to a chosen name that has
 * none. For example, "report" picked under a TXT filter comes back as "report.txt" in the same
 * directory. Names that already have an extension keep it.
 */
package com.mivora.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class ExtensionFileChooser extends JFileChooser {
	
	public File getSelectedFile() {
		File file = super.getSelectedFile();
		if (file != null) {
			FileFilter fileFilter = getFileFilter();
			if (fileFilter != null && fileFilter instanceof ExtensionFileFilter) {
				String extension = ((ExtensionFileFilter) fileFilter).getExtension();
				String fileName  = file.getName();
				if (Utilities.getExtension(fileName).length() == 0) {
					fileName = Utilities.addExtension(fileName, extension);
				}
				file = new File(file.getParentFile(), fileName);
			}
		}
		return file;
	}
}
