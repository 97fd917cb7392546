/*
 * Stand-in for Java 8's system class loader, which was a URLClassLoader.
 * Start the JVM with -Djava.system.class.loader=URLSystemClassLoader and
 * --add-opens java.base/java.net=ALL-UNNAMED so that ClassUtils can add URLs to it.
 */
import java.net.URL;
import java.net.URLClassLoader;

public class URLSystemClassLoader extends URLClassLoader {

	public URLSystemClassLoader(ClassLoader parent) {
		// This starts with no URLs, unlike Java 8's loader, which held the class path.
		super(new URL[0], parent);
	}
}
