/*
 * Tests ZipTool.addFileToZip, which copies the entries of an input archive into a new output
 * archive and takes the output path first. The first test builds a jar with a folder, a text entry
 * and a .png entry. It then checks that all three reach the output with their data intact, with
 * the text deflated and the .png stored. The second test corrupts the compressed data of a zip and
 * expects an IOException, with no output file left behind.
 */
package com.mivora.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ZipToolTest {

	@TempDir
	File dir;

	@Test
	public void addFileToZipRepacksEntriesStoringPng() throws IOException {
		File in = new File(dir, "in.jar");
		File out = new File(dir, "out.jar");
		byte[] text = "some text, some text, some text".getBytes("UTF-8");
		byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 0, 0, 0};
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(in))) {
			// A name ending in a slash makes a directory entry with no data.
			jar.putNextEntry(new ZipEntry("res/"));
			jar.putNextEntry(new ZipEntry("res/a.txt"));
			jar.write(text);
			jar.putNextEntry(new ZipEntry("res/b.png"));
			jar.write(png);
		}

		ZipTool.addFileToZip(out.getPath(), in.getPath());

		// No stray 3.jar may be left in the working folder after the call.
		assertFalse(new File("3.jar").exists());
		try (ZipFile zip = new ZipFile(out)) {
			assertEquals(3, zip.size());
			assertTrue(zip.getEntry("res/").isDirectory());
			assertEquals(ZipEntry.DEFLATED, zip.getEntry("res/a.txt").getMethod());
			assertEquals(ZipEntry.STORED, zip.getEntry("res/b.png").getMethod());
			// read fails with EOFException if the entry holds fewer bytes than expected.
			assertArrayEquals(text, read(zip, "res/a.txt", text.length));
			assertArrayEquals(png, read(zip, "res/b.png", png.length));
		}
	}

	@Test
	public void addFileToZipThrowsAndLeavesNoOutputOnBrokenEntry() throws IOException {
		File in = new File(dir, "in.zip");
		File out = new File(dir, "out.zip");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("a.txt"));
			zip.write(new byte[100]);
		}
		byte[] data = bytes.toByteArray();
		data[35] = (byte) 0xFF; // 30-byte local header and "a.txt": the first byte of the deflated data, now an invalid block type
		Files.write(in.toPath(), data);

		assertThrows(IOException.class, () -> ZipTool.addFileToZip(out.getPath(), in.getPath()));
		// The failed repack must not leave a partial output archive behind.
		assertFalse(out.exists());
	}

	private static byte[] read(ZipFile zip, String name, int length) throws IOException {
		byte[] data = new byte[length];
		try (DataInputStream in = new DataInputStream(zip.getInputStream(zip.getEntry(name)))) {
			in.readFully(data);
		}
		return data;
	}
}
