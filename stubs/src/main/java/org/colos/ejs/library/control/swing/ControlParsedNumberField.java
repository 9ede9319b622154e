// Stand-in for the EJS library's ControlParsedNumberField: shows a variable and sets it on Enter.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private static final DecimalFormat FORMAT = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
  private final JTextField field = new JTextField();

  public ControlParsedNumberField() { field.addActionListener(e -> enter()); }

  public Object getObject() { return field; }

  protected void apply(String property, String value) {
    if ("variable".equals(property)) field.setText(FORMAT.format(Double.parseDouble(value)));
    else super.apply(property, value);
  }

  private void enter() {
    String variable = binding("variable");
    try {
      control.userChange(variable, Double.parseDouble(field.getText().trim()));
    } catch (NumberFormatException exc) {
      field.setText(FORMAT.format(control.getDouble(variable)));
      return;
    }
    fireActions();
  }
}
