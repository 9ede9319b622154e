// Stand-in for the EJS library's ControlWindow: holds windows back while a view is being built.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

public class ControlWindow {
  private static final Set<Window> waiting = new LinkedHashSet<>();
  private static boolean keepHidden;

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (Window window : waiting) window.setVisible(true);
    waiting.clear();
  }

  public static void showWindow(Window window, boolean show) {
    if (!show) {
      waiting.remove(window);
      window.setVisible(false);
    } else if (keepHidden) waiting.add(window);
    else window.setVisible(true);
  }
}
