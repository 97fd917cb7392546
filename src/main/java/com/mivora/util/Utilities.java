/*
 * Static helpers that split and rebuild file-name extensions; copy, move and delete files; and
 * convert, scale, compare and probe images. A dot counts as an extension separator only when it
 * comes after the last path separator. The File overloads work on the absolute path. The filter
 * classes and ExtensionFileChooser rely on getExtension and addExtension.
 */
package com.mivora.util;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;

public class Utilities {

	public static final String getExtension(File file) {
		return getExtension(file.getAbsolutePath());
	}
	
	public static final String getExtension(String fileName) {
		String ext = "";
	    // Example: "notes.txt" gives "txt". "dir.v/notes" gives "" because the dot precedes the
	    // separator, and "notes." gives "" because the dot is last. The result is never null.
	    int index  = fileName.lastIndexOf('.');
	    if (index > fileName.lastIndexOf(File.separatorChar) && index < fileName.length() - 1) {
	          ext = fileName.substring(index + 1);
	    }
	    return ext;
	}

	public static final String removeExtension(File file) { 	
		return removeExtension(file.getAbsolutePath());
	}

	public static final String removeExtension(String fileName) { 	
		int index = fileName.lastIndexOf('.');
		// Unlike getExtension, a trailing dot is still removed: "notes." becomes "notes", while
		// "dir.v/notes" is returned unchanged.
		if (index > fileName.lastIndexOf(File.separatorChar)) {
			fileName = fileName.substring(0, index);
		}
		return fileName;
	}
	

	public static final String replaceExtension(File file, String extension) {
		return replaceExtension(file.getAbsolutePath(), extension);
	}
	
	public static final String replaceExtension(String fileName, String extension) {
		int index = fileName.lastIndexOf('.');
		if (index > fileName.lastIndexOf(File.separatorChar)) {
			fileName = fileName.substring(0, index);
		}
		// Example: "a/b.txt" with "png" gives "a/b.png", and "a/b" also gives "a/b.png", since the
		// suffix is appended whether or not one was removed.
		fileName += "." + extension;
		return fileName;
	}	


	public static final String addExtension(File file, String extension) {
		return addExtension(file.getAbsolutePath(), extension);
	}
	
	public static final String addExtension(String fileName, String extension) {
		fileName += "." + extension;
		return fileName;
	}
	

	public static final void copyFile(File src, File dest, boolean isForce) throws IOException {
		if ((src == null) || (dest == null)) {
				throw new IllegalArgumentException();
		}
		// Opening the output stream truncates dest, so copying a file onto itself returns early
		// instead.
		if (src.equals(dest)) {
			return;
		}
		// With isForce, missing parent directories of dest are created first, and failing to
		// create them raises IOException.
		if (isForce) {
			File directory = dest.getParentFile();
			if (directory != null && !directory.exists() && !directory.mkdirs()) {
				throw new IOException();
			}
		}
		FileChannel inChannel  = new FileInputStream(src).getChannel();
		FileChannel outChannel = new FileOutputStream(dest).getChannel();
		try {
			// transfer in chunks to stay below the platform limit for a single transfer
			int maxCount = (64 * 1024 * 1024) - (32 * 1024);
			long size = inChannel.size();
			long position = 0;
			// transferTo may move fewer bytes than requested, so the loop advances by the count it
			// returns until size is reached. An empty source leaves an empty dest.
			while (position < size) {
				position += inChannel.transferTo(position, maxCount, outChannel);
			}
		} finally {
			if (inChannel != null) {
				inChannel.close();
			}
			if (outChannel != null) {
				outChannel.close();
			}
		}
	}


	public static final void moveFile(File src, File dest, boolean isForce) throws IOException {

		if ((src == null) || (dest == null)) {
			throw new IllegalArgumentException();
		}

		File parent = null;
		File directory = dest.getParentFile();
		
		// Example: for dest /a/b/c/f where only /a exists, the loop ends with parent = /a/b, so
		// cleanup removes only levels this call created.
		if (isForce) {
			// remember the topmost missing directory so it can be removed on failure
			while (directory != null && !directory.exists()) {
				parent = directory;
				directory = directory.getParentFile();
			}

			directory = dest.getParentFile();
			if (directory != null && !directory.exists() && !directory.mkdirs()) {
				if (parent != null) {
					deleteFile(parent);
				}
				throw new IOException();
			}
		}

		// The move is a single File.renameTo, whose success depends on the platform. Any failure
		// raises IOException after cleanup.
		if (!src.renameTo(dest)) {
			if (parent != null) {
				deleteFile(parent);
			}
			throw new IOException();
		}
	}	


	public static boolean deleteFile(File file) {
		// Children go first because a non-empty directory cannot be deleted. The return value
		// reflects only the deletion of file itself.
		if (file.exists() && file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				deleteFile(f);
			}
		} 
		return file.delete();
	}
	

	public static BufferedImage getScaledInstance(BufferedImage src, double width, double height) {
		if (src == null || width <= 0.0d || height <= 0.0d) {
			throw new IllegalArgumentException();
		}

		
		AffineTransform at = new AffineTransform();
		// The factors are target over source size on each axis; 200x100 to 100x100 gives 0.5 and
		// 1.0, so aspect ratio follows the requested size.
		at.scale((float)width / src.getWidth(),
				 (float)height/ src.getHeight());
		
		AffineTransformOp atOp = new AffineTransformOp(at, AffineTransformOp.TYPE_BICUBIC);
		
		return atOp.filter(src, null);
	}

	public static BufferedImage getScaledInstanceToFit(BufferedImage src, double width, double height) {
		if (src == null || width <= 0.0d || height <= 0.0d) {
			throw new IllegalArgumentException();
		}

		double srcW = src.getWidth();
		double srcH = src.getHeight();

		// The smaller factor keeps aspect ratio within both bounds: 400x200 into 100x100 gives
		// min(0.25, 0.5) = 0.25, so the result is 100x50.
		double scale = Math.min(width / srcW, height /  srcH);

		return getScaledInstance(src, srcW * scale, srcH* scale);
	}	
	
	public static BufferedImage toBufferedImage(Image image) {
	    if (image instanceof BufferedImage) {
	        return((BufferedImage)image);
	    } else {
	        // Loading through ImageIcon waits until the image is fully loaded, so the width and
	        // height read below are known.
	        image = new ImageIcon(image).getImage();
	    }

	    boolean hasAlpha = hasAlpha(image);
	    
	    BufferedImage bimage = null;
	    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	    try {
	        // BITMASK allows only fully opaque or fully transparent pixels.
	        int transparency = Transparency.OPAQUE;
	        if (hasAlpha) {
	            transparency = Transparency.BITMASK;
	        }

	        GraphicsDevice gs = ge.getDefaultScreenDevice();
	        GraphicsConfiguration gc = gs.getDefaultConfiguration();
	        bimage = gc.createCompatibleImage(image.getWidth(null), image.getHeight(null), transparency);
	    } catch (HeadlessException e) {
	       
	    }

	    // Without a screen, HeadlessException leaves bimage null, so a plain ARGB or RGB image is
	    // made instead.
	    if (bimage == null) {
	        int type = BufferedImage.TYPE_INT_RGB;
	        if (hasAlpha) {
	            type = BufferedImage.TYPE_INT_ARGB;
	        }
	        bimage = new BufferedImage(image.getWidth(null), image.getHeight(null), type);
	    }

	    Graphics2D g2 = bimage.createGraphics();
	    g2.drawImage(image, 0, 0, null);
	    g2.dispose();

	    return(bimage);
	}

	
	
	public static boolean hasAlpha(Image image) {
	    
	    if (image instanceof BufferedImage) {
	        BufferedImage bimage = (BufferedImage)image;
	        return bimage.getColorModel().hasAlpha();
	    }

	    
	    // Grabbing one pixel is enough to obtain the source's color model, which decides whether
	    // there is alpha.
	    PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
	    try {
	        pg.grabPixels();
	    } catch (InterruptedException e) {}

	    
	    ColorModel cm = pg.getColorModel();
	    return cm.hasAlpha();
	}

	public static boolean isEqual(BufferedImage image1, BufferedImage image2) {
		if (image1 == null || image2 == null) {
			throw new IllegalArgumentException("Image arguments must be not null");
		}

		int[] rgb1 = image1.getRGB(0, 0, image1.getWidth(), image1.getHeight(), null, 0, image1.getWidth());
		int[] rgb2 = image2.getRGB(0, 0, image2.getWidth(), image2.getHeight(), null, 0, image2.getWidth());

		return Arrays.equals(rgb1, rgb2);
	}

	public static boolean isEmpty(BufferedImage image) {
		if (image == null) {
			throw new IllegalArgumentException("Image argument must be not null");
		}

		int[] rgb1 = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
		// A new int array is all zeros, so the image counts as empty only if every packed ARGB
		// value is 0.
		int[] rgb2 = new int[rgb1.length];

		return Arrays.equals(rgb1, rgb2);
	}
	
	public static int getHash(BufferedImage image) {
		if (image == null) {
			throw new IllegalArgumentException("Image argument must be not null");
		}

		int result = 0; 
		
		int[] rgb = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
		
		for (int i=0; i<rgb.length; i++) {
			// Weights fall from rgb.length to 1, so pixel order matters: for pixels p0 and p1 the
			// result is 2*p0 + p1, and int overflow wraps.
			result += rgb[i] * (rgb.length - i);
		}

		return result;
	}	

	public static boolean isImageHasFormat(File file, String format) throws IOException {
		if (format == null) {
			throw new IllegalArgumentException("image format argument must be not null");
		}

		ImageInputStream iis = null;
		try {
			iis = ImageIO.createImageInputStream(file);

			// Readers are picked by the stream's content, not the file name.
			Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);

			while (readers.hasNext()) {
				ImageReader reader = readers.next();

				String[] names = reader.getOriginatingProvider().getFormatNames();
				for (String name : names) {
					if (format.equalsIgnoreCase(name)) {
						return true;
					}
				}
			}

			return false;

		} finally {

			try {
				if (iis != null) {
					iis.close();
				}
			} catch (IOException e) {
				// A failed close is printed and swallowed so it cannot replace the method's result
				// or exception.
				e.printStackTrace();
			}			
		}			
	}
}
