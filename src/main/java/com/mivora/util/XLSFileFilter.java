/*
 * Filter accepting directories and .xls files in any case; chosen bare names get "xls" appended.
 */
package com.mivora.util;

public class XLSFileFilter extends ExtensionFileFilter {

	private static final String[] EXTENSIONS = {"XLS"};
	
	public XLSFileFilter() {
		super();
		this.extensions = EXTENSIONS;
	}
	
	public String getDescription() {
		return "Microsoft Excel 95/97/2000/XP (*.xls)";
	}
	
	public String getExtension() {
		return "xls";
	}	
}
