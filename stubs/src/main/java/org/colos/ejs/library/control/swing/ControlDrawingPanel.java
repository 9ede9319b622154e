// Stand-in for the EJS library's ControlDrawingPanel: a panel that draws 2D elements.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { panel.addDrawable((Element) child.getObject()); }

  protected void update() {
    super.update();
    panel.repaint();
  }

  protected void apply(String property, String value) {
    switch (property) {
      case "minimumX": panel.minimumX = Double.parseDouble(value); break;
      case "maximumX": panel.maximumX = Double.parseDouble(value); break;
      case "minimumY": panel.minimumY = Double.parseDouble(value); break;
      case "maximumY": panel.maximumY = Double.parseDouble(value); break;
      default: super.apply(property, value);
    }
  }
}
