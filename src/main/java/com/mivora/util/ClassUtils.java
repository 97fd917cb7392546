/*
 * Adds files and directories to the system class loader's search path at runtime by calling
 * URLClassLoader's protected addURL through reflection. A directory is added, then walked
 * recursively so that every file beneath it is added too.
 */
package com.mivora.util;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

public class ClassUtils {

	public static void addClassPathFile(File root) throws Exception {
		if (root.exists()) {
			if (root.isDirectory()) {
				addClassPathURL(root.toURI().toURL());
				File[] files = root.listFiles();
				for (int i = 0; i < files.length; i++) {
					addClassPathFile(files[i]);
				}
			} else {
				addClassPathURL(root.toURI().toURL());				
			}
		}
	}
	
	public static void addClassPathURL(URL url) throws Exception {
		URLClassLoader urlClassLoader = (URLClassLoader) ClassLoader.getSystemClassLoader();
		
		// URLs already listed are skipped, so repeated calls never add the same entry twice.
		if (Arrays.asList(urlClassLoader.getURLs()).contains(url)) {
			return;
		}
		
		Method method = URLClassLoader.class.getDeclaredMethod("addURL", new Class[] {URL.class});
		method.setAccessible(true);
		method.invoke(urlClassLoader, new Object[] {url});
	}
}
