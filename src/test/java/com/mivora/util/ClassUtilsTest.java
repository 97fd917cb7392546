/*
 * Checks that ClassUtils.addClassPathFile makes a folder's files loadable through the system class
 * loader, and that adding the same folder twice leaves one copy of each URL.
 */
package com.mivora.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ClassUtilsTest {

	@TempDir
	File dir;

	@Test
	public void addedFolderIsOnTheSystemClassPathOnce() throws Exception {
		File resource = new File(dir, "mivora-test-resource.txt");
		Files.write(resource.toPath(), new byte[] {1});
		ClassLoader loader = ClassLoader.getSystemClassLoader();
		// The file must be unreachable first, so that the later lookup proves the call made it
		// visible.
		assertNull(loader.getResource(resource.getName()));

		ClassUtils.addClassPathFile(dir);
		assertNotNull(loader.getResource(resource.getName()));
		ClassUtils.addClassPathFile(dir);
		// The cast throws ClassCastException unless the JVM's system class loader is a
		// URLClassLoader.
		List<URL> urls = Arrays.asList(((URLClassLoader) loader).getURLs());
		assertEquals(1, Collections.frequency(urls, dir.toURI().toURL()));
		assertEquals(1, Collections.frequency(urls, resource.toURI().toURL()));
	}
}
