// Stand-in for the OSP DrawingPanel2D: maps world coordinates to pixels and paints its elements.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private final List<Element> elements = new ArrayList<>();

  public void addDrawable(Element element) { elements.add(element); }

  public int xToPix(double x) { return (int) Math.round((x - minimumX) / (maximumX - minimumX) * getWidth()); }

  public int yToPix(double y) { return (int) Math.round((maximumY - y) / (maximumY - minimumY) * getHeight()); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Element element : elements) element.draw((Graphics2D) g, this);
  }
}
