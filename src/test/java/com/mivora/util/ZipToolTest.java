package com.mivora.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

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
			jar.putNextEntry(new ZipEntry("res/"));
			jar.putNextEntry(new ZipEntry("res/a.txt"));
			jar.write(text);
			jar.putNextEntry(new ZipEntry("res/b.png"));
			jar.write(png);
		}

		ZipTool.addFileToZip(out.getPath(), in.getPath());

		assertFalse(new File("3.jar").exists());
		try (ZipFile zip = new ZipFile(out)) {
			assertEquals(3, zip.size());
			assertTrue(zip.getEntry("res/").isDirectory());
			assertEquals(ZipEntry.DEFLATED, zip.getEntry("res/a.txt").getMethod());
			assertEquals(ZipEntry.STORED, zip.getEntry("res/b.png").getMethod());
			assertArrayEquals(text, read(zip, "res/a.txt", text.length));
			assertArrayEquals(png, read(zip, "res/b.png", png.length));
		}
	}

	private static byte[] read(ZipFile zip, String name, int length) throws IOException {
		byte[] data = new byte[length];
		try (DataInputStream in = new DataInputStream(zip.getInputStream(zip.getEntry(name)))) {
			in.readFully(data);
		}
		return data;
	}
}
