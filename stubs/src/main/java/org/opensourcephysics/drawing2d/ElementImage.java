// Stand-in for the OSP ElementImage: a picture centred at (x, y), sizeX by sizeY world units.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.opensourcephysics.tools.ResourceLoader;

public class ElementImage extends Element {
  public BufferedImage image;

  public void setImageFile(String file) {
    URL url = ResourceLoader.getResource(file);
    try { image = url == null ? null : ImageIO.read(url); } catch (IOException exc) { image = null; }
    if (image == null) System.err.println("Image not found: " + file);
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (image == null) return;
    int left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    g.drawImage(image, left, top, panel.xToPix(x + sizeX / 2) - left, panel.yToPix(y - sizeY / 2) - top, null);
  }
}
