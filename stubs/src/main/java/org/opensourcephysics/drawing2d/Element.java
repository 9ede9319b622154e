// Stand-in for the OSP 2D element: position and size in world units, drawn by a DrawingPanel2D.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1;

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);
}
