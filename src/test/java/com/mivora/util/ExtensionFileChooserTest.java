/*
 * Checks that getSelectedFile appends the selected filter's extension only when the name has no
 * extension and the filter is not the accept-all one.
 */
package com.mivora.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ExtensionFileChooserTest {

	@TempDir
	File dir;

	@Test
	public void getSelectedFileAddsTheFilterExtension() {
		ExtensionFileChooser chooser = new ExtensionFileChooser();
		chooser.setFileFilter(new PNGFileFilter());
		chooser.setSelectedFile(new File(dir, "pic"));
		assertEquals(new File(dir, "pic.png"), chooser.getSelectedFile());
		chooser.setSelectedFile(new File(dir, "pic.gif"));
		// A name that already has an extension is returned as it is, even when that extension
		// differs from the filter's.
		assertEquals(new File(dir, "pic.gif"), chooser.getSelectedFile());

		chooser.setFileFilter(chooser.getAcceptAllFileFilter());
		chooser.setSelectedFile(new File(dir, "pic"));
		assertEquals(new File(dir, "pic"), chooser.getSelectedFile());
	}
}
