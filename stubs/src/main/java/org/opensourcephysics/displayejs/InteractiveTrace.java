// Stand-in for the OSP InteractiveTrace: a line of points, a series that PlottingPanel2D draws.
package org.opensourcephysics.displayejs;

import java.awt.Color;

import javax.swing.SwingUtilities;

import org.jfree.data.xy.XYSeries;

public class InteractiveTrace {
  private static int count;
  public final XYSeries series = new XYSeries(count++, false, true);
  public Color color = Color.BLACK;
  public float stroke = 1;
  public boolean connected = true, norepeat;
  private double lastX = Double.NaN, lastY = Double.NaN;

  // The series changes on the Swing event thread, where the plot reads it.
  public void addPoint(double x, double y) {
    if (norepeat && x == lastX && y == lastY) return;
    lastX = x;
    lastY = y;
    SwingUtilities.invokeLater(() -> series.add(x, y));
  }

  public void clear() {
    lastX = lastY = Double.NaN;
    SwingUtilities.invokeLater(series::clear);
  }
}
