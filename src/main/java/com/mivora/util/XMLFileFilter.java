package com.mivora.util;

/**
 * Simple XML file filter.
 * <br>
 * <br>
 * Add filter to JFileChooser:
 * <br>
 * JFileChooser chooser = new JFileChooser();
 * <br>
 * chooser.addChoosableFileFilter(new XMLFileFilter());
 * <br>
 * chooser.setAcceptAllFileFilterUsed(false);
 */
public class XMLFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"XML"};
	
	public XMLFileFilter() {
		super();
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "XML (*.XML)";
	}
	
	public String getExtension() {
		return "xml";
	}	
}
