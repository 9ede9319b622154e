// Stand-in for the EJS library's ControlButton: runs its actions on each click.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> fireActions()); }

  public Object getObject() { return button; }

  protected void apply(String property, String value) {
    if ("text".equals(property)) button.setText(value);
    else super.apply(property, value);
  }
}
