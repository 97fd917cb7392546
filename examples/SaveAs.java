import javax.swing.JFileChooser;

import com.mivora.util.ExtensionFileChooser;
import com.mivora.util.GIFFileFilter;
import com.mivora.util.JPGFileFilter;
import com.mivora.util.PNGFileFilter;

/**
 * Opens a save dialog with the image filters and prints the file to save,
 * with the chosen filter's extension added when the name has none.
 */
public class SaveAs {

	public static void main(String[] args) {
		ExtensionFileChooser chooser = new ExtensionFileChooser();
		chooser.addChoosableFileFilter(new PNGFileFilter());
		chooser.addChoosableFileFilter(new JPGFileFilter());
		chooser.addChoosableFileFilter(new GIFFileFilter());
		// Without the accept-all filter one of the image filters is always current, so a name
		// typed without an extension always gets one added.
		chooser.setAcceptAllFileFilterUsed(false);
		if (chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			System.out.println(chooser.getSelectedFile());
		}
	}
}
