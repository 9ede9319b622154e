// Stand-in for the EJS library's ControlPlottingPanel: a plot with axes for traces.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { panel.addTrace((InteractiveTrace) child.getObject()); }

  protected void apply(String property, String value) {
    switch (property) {
      case "title": panel.chart.setTitle(value); break;
      case "titleX": panel.axisX.setLabel(value); break;
      case "titleY": panel.axisY.setLabel(value); break;
      case "autoscaleX": panel.axisX.setAutoRange(Boolean.parseBoolean(value)); break;
      case "autoscaleY": panel.axisY.setAutoRange(Boolean.parseBoolean(value)); break;
      case "minimumX": panel.axisX.setAutoRangeIncludesZero(Double.parseDouble(value) == 0); break;
      default: super.apply(property, value);
    }
  }
}
