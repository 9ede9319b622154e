// Stand-in for the EJS library's ControlTrace: adds the point (x, y) at each update of the view.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  public Object getObject() { return trace; }

  protected void update() {
    super.update();
    trace.addPoint(x, y);
  }

  protected void reset() { trace.clear(); }

  protected void apply(String property, String value) {
    switch (property) {
      case "x": x = Double.parseDouble(value); break;
      case "y": y = Double.parseDouble(value); break;
      case "norepeat": trace.norepeat = Boolean.parseBoolean(value); break;
      case "connected": trace.connected = Boolean.parseBoolean(value); break;
      case "color": trace.color = color(value); break;
      case "stroke": trace.stroke = Float.parseFloat(value); break;
    }
  }
}
