// Stand-in for the EJS library's ControlFrame: a top-level window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.screenConfiguration());

  public Object getObject() { return frame; }

  protected void apply(String property, String value) {
    switch (property) {
      case "title": frame.setTitle(value); break;
      case "visible": ControlWindow.showWindow(frame, Boolean.parseBoolean(value) && !control.isClosed(name)); break;
      case "size": frame.setSize(dimension(value)); break;
      case "resizable": frame.setResizable(Boolean.parseBoolean(value)); break;
      case "location":
        int[] location = ints(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
        break;
      case "exit":
        frame.setDefaultCloseOperation(!Boolean.parseBoolean(value) ? JFrame.HIDE_ON_CLOSE
            : OSPRuntime.isLauncherMode() ? JFrame.DISPOSE_ON_CLOSE : JFrame.EXIT_ON_CLOSE);
        break;
      default: super.apply(property, value);
    }
  }
}
