package com.mivora.util;

/**
 * Simple JAD file filter.
 * <br>
 * <br>
 * Add filter to JFileChooser:
 * <br>
 * JFileChooser chooser = new JFileChooser();
 * <br>
 * chooser.addChoosableFileFilter(new JADFileFilter());
 * <br>
 * chooser.setAcceptAllFileFilterUsed(false);
 */
public class JADFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"JAD"};
	
	public JADFileFilter() {
		super();
		// Must be set before accept is called.
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "JAD (*.JAD)";
	}
	
	/**
	 * Extension appended by ExtensionFileChooser to names typed without one, in lower case.
	 */
	public String getExtension() {
		return "jad";
	}
}
