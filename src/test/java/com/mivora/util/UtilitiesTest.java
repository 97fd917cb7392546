/*
 * Exercises the static helpers in Utilities: extension handling in file names, copying, moving and
 * deleting files, image scaling, conversion to BufferedImage, pixel comparison and format
 * detection. The file tests work inside a JUnit temporary folder, which JUnit removes after the
 * run. Several cases also check that a null or zero argument throws IllegalArgumentException
 * rather than failing later.
 */
package com.mivora.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class UtilitiesTest {

	@TempDir
	File dir;

	@Test
	public void fileNameHelpers() {
		assertEquals("txt", Utilities.getExtension("a.b.txt"));
		assertEquals("", Utilities.getExtension("a"));
		// The extension is the text after the last dot, so a trailing dot yields an empty string.
		assertEquals("", Utilities.getExtension("a."));
		assertEquals("a.b", Utilities.removeExtension("a.b.txt"));
		assertEquals("a", Utilities.removeExtension("a"));
		assertEquals("a.png", Utilities.replaceExtension("a.txt", "png"));
		assertEquals("a.png", Utilities.replaceExtension("a", "png"));
		// Unlike replaceExtension, addExtension keeps an existing extension and appends another.
		assertEquals("a.txt.png", Utilities.addExtension("a.txt", "png"));
		// The File overload returns the absolute path as a string.
		assertEquals(new File(dir, "a.png").getAbsolutePath(), Utilities.replaceExtension(new File(dir, "a.txt"), "png"));
		// A dot in a folder name is not an extension: only the part after the last separator is
		// searched.
		String noExtension = "my.dir" + File.separator + "README";
		assertEquals("", Utilities.getExtension(noExtension));
		assertEquals(noExtension, Utilities.removeExtension(noExtension));
		assertEquals(noExtension + ".txt", Utilities.replaceExtension(noExtension, "txt"));
	}

	@Test
	public void copyMoveAndDeleteFiles() throws IOException {
		File src = new File(dir, "src.txt");
		Files.write(src.toPath(), "hello".getBytes("UTF-8"));
		// Neither x nor x/y exists yet, so copyFile must create the parent folders.
		File copy = new File(dir, "x/y/copy.txt");
		Utilities.copyFile(src, copy, true);
		assertEquals("hello", read(copy));
		// Copying a file onto itself must keep its content rather than truncate it.
		Utilities.copyFile(src, src, true);
		assertEquals("hello", read(src));
		assertThrows(IllegalArgumentException.class, () -> Utilities.copyFile(null, copy, true));

		File moved = new File(dir, "m/n/moved.txt");
		Utilities.moveFile(src, moved, true);
		assertFalse(src.exists());
		assertEquals("hello", read(moved));
		// src was moved away above, so this move fails, and the failed move must not leave behind
		// the parent folders it would have needed.
		assertThrows(IOException.class, () -> Utilities.moveFile(src, new File(dir, "p/q/r.txt"), true));
		assertFalse(new File(dir, "p").exists());

		// x is not empty because it holds y/copy.txt, so deleteFile has to remove it together with
		// its contents.
		assertTrue(Utilities.deleteFile(new File(dir, "x")));
		assertFalse(new File(dir, "x").exists());
	}

	@Test
	public void scaleToSizeAndToFit() {
		BufferedImage src = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		BufferedImage scaled = Utilities.getScaledInstance(src, 10, 10);
		assertEquals(10, scaled.getWidth());
		assertEquals(10, scaled.getHeight());
		// To fit 40x20 inside 10x10 the scale is min(10/40, 10/20) = 0.25, which gives 10x5, while
		// getScaledInstance above ignores the ratio.
		BufferedImage fitted = Utilities.getScaledInstanceToFit(src, 10, 10);
		assertEquals(10, fitted.getWidth());
		assertEquals(5, fitted.getHeight());
		assertThrows(IllegalArgumentException.class, () -> Utilities.getScaledInstance(null, 10, 10));
		assertThrows(IllegalArgumentException.class, () -> Utilities.getScaledInstanceToFit(src, 0, 10));
	}

	@Test
	public void toBufferedImageKeepsPixelsAndAlpha() {
		// The first pixel has alpha 0x80, so an exact match shows that partial transparency
		// survives the conversion.
		int[] pixels = {0x80FF0000, 0xFF00FF00};
		Image image = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(2, 1, pixels, 0, 2));
		BufferedImage buffered = Utilities.toBufferedImage(image);
		assertArrayEquals(pixels, buffered.getRGB(0, 0, 2, 1, null, 0, 2));
		assertTrue(Utilities.hasAlpha(buffered));
		assertFalse(Utilities.hasAlpha(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)));
	}

	@Test
	public void compareImages() {
		BufferedImage image = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
		assertTrue(Utilities.isEmpty(image));
		image.setRGB(1, 1, 0xFF123456);
		assertFalse(Utilities.isEmpty(image));
		BufferedImage copy = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
		copy.setRGB(1, 1, 0xFF123456);
		assertTrue(Utilities.isEqual(image, copy));
		assertEquals(Utilities.getHash(image), Utilities.getHash(copy));
		copy.setRGB(2, 2, 0xFF000001);
		assertFalse(Utilities.isEqual(image, copy));
		assertThrows(IllegalArgumentException.class, () -> Utilities.isEqual(image, null));
		assertThrows(IllegalArgumentException.class, () -> Utilities.isEmpty(null));
		assertThrows(IllegalArgumentException.class, () -> Utilities.getHash(null));
	}

	@Test
	public void imageFormatIsReadFromTheFile() throws IOException {
		// The .dat name gives no hint of the format, so the format must be read from the file's
		// content.
		File file = new File(dir, "image.dat");
		ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
		assertTrue(Utilities.isImageHasFormat(file, "png"));
		assertTrue(Utilities.isImageHasFormat(file, "PNG"));
		assertFalse(Utilities.isImageHasFormat(file, "jpeg"));
		assertThrows(IllegalArgumentException.class, () -> Utilities.isImageHasFormat(file, null));
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
