// Stand-in for the EJS library's ControlImage2D: a picture in a drawing panel.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;

public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() { super(new ElementImage()); }

  protected void apply(String property, String value) {
    if ("imageFile".equals(property)) ((ElementImage) getObject()).setImageFile(value);
    else super.apply(property, value);
  }
}
