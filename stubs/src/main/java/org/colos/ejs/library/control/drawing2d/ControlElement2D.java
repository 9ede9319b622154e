// Stand-in for the EJS library's 2D elements: position and size in world units.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

abstract class ControlElement2D extends ControlElement {
  private final Element element;

  ControlElement2D(Element element) { this.element = element; }

  public Object getObject() { return element; }

  protected void apply(String property, String value) {
    switch (property) {
      case "x": element.x = Double.parseDouble(value); break;
      case "y": element.y = Double.parseDouble(value); break;
      case "sizeX": element.sizeX = Double.parseDouble(value); break;
      case "sizeY": element.sizeY = Double.parseDouble(value); break;
    }
  }
}
