// Stand-in for the OSP ResourceLoader: finds a resource under its search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  public static URL getResource(String name) {
    for (String path : searchPaths) {
      URL url = find(path + name);
      if (url != null) return url;
    }
    return find(name);
  }

  // On the class path, else a file or a URL that can be read.
  private static URL find(String path) {
    path = path.replace("/./", "/").replaceFirst("^\\./", "");
    URL url = ResourceLoader.class.getResource("/" + path.replaceFirst("^/", ""));
    if (url != null) return url;
    try {
      url = path.contains(":") ? new URL(path) : new File(path).toURI().toURL();
      url.openStream().close();
      return url;
    } catch (IOException exc) {
      return null;
    }
  }
}
