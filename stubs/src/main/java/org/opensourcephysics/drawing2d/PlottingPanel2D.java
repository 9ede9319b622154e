// Stand-in for the OSP PlottingPanel2D: a JFreeChart plot of traces against autoscaled axes.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Paint;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeriesCollection;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends JPanel {
  public final NumberAxis axisX = new NumberAxis(), axisY = new NumberAxis();
  public final JFreeChart chart;
  private final List<InteractiveTrace> traces = new ArrayList<>();
  private final XYSeriesCollection data = new XYSeriesCollection();

  public PlottingPanel2D() {
    super(new BorderLayout());
    XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer() {
      public Paint getItemPaint(int series, int item) { return traces.get(series).color; }
      public Stroke getItemStroke(int series, int item) { return new BasicStroke(traces.get(series).stroke); }
      public boolean getItemLineVisible(int series, int item) { return traces.get(series).connected; }
      public boolean getItemShapeVisible(int series, int item) { return !traces.get(series).connected; }
    };
    axisX.setAutoRangeIncludesZero(false);
    axisY.setAutoRangeIncludesZero(false);
    chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, new XYPlot(data, axisX, axisY, renderer), false);
    add(new ChartPanel(chart));
  }

  public void addTrace(InteractiveTrace trace) {
    traces.add(trace);
    data.addSeries(trace.series);
  }
}
