/*
 * Copies every entry of the zip archive add_file into a new archive at zip_file, replacing that
 * file, and prints each name and size. On failure the partial output is closed, deleted and the
 * exception rethrown.
 */
package com.mivora.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipTool {

	public static void addFileToZip(String zip_file, String add_file) throws IOException {
		FileOutputStream out = null;
		try {
			ZipFile zf = new ZipFile(add_file);
			out = new FileOutputStream(zip_file);
			ZipOutputStream zipout = new ZipOutputStream(out);
			
			Enumeration<? extends ZipEntry> e = zf.entries();
			while (e.hasMoreElements()) {
				ZipEntry ze = e.nextElement();

				System.out.println("name=" + ze.getName() + " size=" + ze.getSize());
				
				ZipEntry zeTmp = new ZipEntry(ze);

				//对非压缩文件不压缩
				if (ze.getName().endsWith(".png") || ze.getName().endsWith(".cut")) {
					// A stored entry must carry exact size and CRC, both copied from the source
					// entry, so its compressed size equals its size.
					zeTmp.setCompressedSize(zeTmp.getSize());  
			        zeTmp.setMethod(ZipEntry.STORED);    
				} else {
					// -1 clears the copied compressed size so the deflater's own output length is
					// not checked against it.
					zeTmp.setCompressedSize(-1);
				}				
				
				zipout.putNextEntry(zeTmp);
				if (!ze.isDirectory()) {
					InputStream in = zf.getInputStream(ze);
					System.out.println();
					while (true) {
						int c = in.read();
						if (c == -1)
							break;
						zipout.write(c);
					}

					in.close();
					zipout.closeEntry();
				}
				
				System.out.println();
			}

			zf.close();
			zipout.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (out != null) {
				out.close();
				new File(zip_file).delete();
			}
			throw e;
		}
	}
}
