// Stand-in for the system class loader of the program's Windows launcher (Java 8's, a
// URLClassLoader): set with -Djava.system.class.loader, so that AppInstallThread can add a
// downloaded jar to it as on Java 8.
package launcher;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the class path itself, with the JDK's platform loader as parent, plus the lib\ jars
 * already downloaded into the working folder.
 */
public class LibClassLoader extends URLClassLoader {

    public LibClassLoader(ClassLoader appLoader) throws MalformedURLException {
        super(classPath(), appLoader.getParent());
    }

    private static URL[] classPath() throws MalformedURLException {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        // AppInstallThread saves to "lib\" + file name: on Windows a folder, here a name in the working folder.
        File[] files = new File(System.getProperty("user.dir")).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().startsWith("lib\\") && file.getName().endsWith(".jar")) {
                urls.add(file.toURI().toURL());
            }
        }
        return urls.toArray(new URL[0]);
    }
}
