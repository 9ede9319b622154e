// Stand-in for the EJS library's ControlLabel: a line of text.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  protected void apply(String property, String value) {
    if ("text".equals(property)) label.setText(value);
    else if (!"alignment".equals(property)) super.apply(property, value);
    else try { label.setHorizontalAlignment(SwingConstants.class.getField(value.toUpperCase()).getInt(null)); }
    catch (ReflectiveOperationException exc) { System.err.println("Unknown alignment " + value); }
  }
}
