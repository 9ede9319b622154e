// Stand-in for the EJS library's ControlText2D: a text in a drawing panel.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }

  protected void apply(String property, String value) {
    if ("text".equals(property)) ((ElementText) getObject()).text = value;
    else super.apply(property, value);
  }
}
