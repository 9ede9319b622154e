// Stand-in for the OSP OSPRuntime: look and feel and launcher mode.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadExportTool = true;
  private static boolean launcherMode;

  public static void setLauncherMode(boolean launcher) { launcherMode = launcher; }
  public static boolean isLauncherMode() { return launcherMode; }

  // Sets the installed look and feel of that name or class name.
  public static boolean setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (!info.getName().equalsIgnoreCase(name) && !info.getClassName().equals(name)) continue;
      try {
        UIManager.setLookAndFeel(info.getClassName());
        return true;
      } catch (Exception exc) {
        exc.printStackTrace();
      }
    }
    System.err.println("No installed look and feel " + name);
    return false;
  }
}
