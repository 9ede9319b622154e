// Stand-in for a browser's applet host, which the JDK no longer has.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();
  private final URL codeBase;

  private AppletHost(URL codeBase) { this.codeBase = codeBase; }

  // Arguments: the applet's class, then its parameters as name=value.
  public static void main(String[] args) throws ReflectiveOperationException { open(args); }

  public static Applet open(String... args) throws ReflectiveOperationException {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    AppletHost host = new AppletHost(applet.getClass().getProtectionDomain().getCodeSource().getLocation());
    for (int i = 1; i < args.length; i++) {
      String[] parameter = args[i].split("=", 2);
      host.parameters.put(parameter[0], parameter[1]);
    }
    applet.setStub(host);
    JFrame frame = new JFrame(args[0]);
    frame.add(applet);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    frame.pack();
    frame.setVisible(true);
    applet.start();
    return applet;
  }

  /**
   * Always true, unlike a browser's host, which reports active only between start and stop.
   */
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return parameters.get(name); }
  /**
   * Gives null where a browser supplies a context, so applet calls through it throw.
   */
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) {}
}
