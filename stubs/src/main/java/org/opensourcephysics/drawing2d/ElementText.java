// Stand-in for the OSP ElementText: a text centred at (x, y).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText extends Element {
  public String text = "";

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawString(text, panel.xToPix(x) - metrics.stringWidth(text) / 2, panel.yToPix(y) + metrics.getAscent() / 2);
  }
}
