/*
 * Checks which files the extension filters accept: folders, and names whose extension matches the
 * filter, ignoring case.
 */
package com.mivora.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ExtensionFileFilterTest {

	@TempDir
	File dir;

	@Test
	public void acceptsFoldersAndItsExtensionsInAnyCase() {
		ExtensionFileFilter png = new PNGFileFilter();
		assertTrue(png.accept(new File(dir, "a.png")));
		assertTrue(png.accept(new File(dir, "B.PNG")));
		assertTrue(png.accept(dir));
		assertFalse(png.accept(new File(dir, "a.gif")));
		assertFalse(png.accept(new File(dir, "a")));

		// The JPG filter also takes the longer .jpeg spelling, and ImageFileFilter takes each
		// extension of the three single-format filters.
		assertTrue(new JPGFileFilter().accept(new File(dir, "a.jpeg")));
		ExtensionFileFilter image = new ImageFileFilter();
		for (String name : new String[] {"a.png", "a.gif", "a.jpg", "a.jpeg"}) {
			assertTrue(image.accept(new File(dir, name)), name);
		}
	}
}
