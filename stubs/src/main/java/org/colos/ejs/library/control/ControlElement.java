// Stand-in for the EJS library's ControlElement: one element of a view and its properties.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private final Map<String, String> bound = new LinkedHashMap<>(), shown = new HashMap<>();
  private String position = BorderLayout.CENTER, action, secondAction;

  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    switch (property) {
      case "parent": control.getElement(value).addChild(this); break;
      case "position": position = value.substring(0, 1).toUpperCase() + value.substring(1); break;
      case "action": action = value; break;
      case "_ejs_SecondAction_": secondAction = value; break;
      default:
        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
        else if (value.contains("%") || control.hasValue(value)) {
          bound.put(property, value);
          shown.remove(property);
          take(property);
          return this;
        }
        bound.remove(property);
        apply(property, value);
    }
    return this;
  }

  protected String binding(String property) { return bound.get(property); }

  // Applies the bound properties whose values have changed.
  protected void update() { for (String property : bound.keySet()) take(property); }

  protected void reset() {}

  // A binding is a variable's name, or a text with %name% in it.
  private void take(String property) {
    String[] parts = bound.get(property).split("%", -1);
    StringBuilder value = new StringBuilder();
    for (int i = 0; i < parts.length; i++) value.append(parts.length == 1 || i % 2 == 1 ? control.getString(parts[i]) : parts[i]);
    String text = value.toString();
    if (!text.equals(shown.put(property, text))) apply(property, text);
  }

  protected void fireActions() {
    if (action != null) control.invoke(action);
    if (secondAction != null && control.updateSimulation) control.invoke(secondAction);
  }

  protected void addChild(ControlElement child) {
    ((Container) getObject()).add((Component) child.getObject(), child.position);
  }

  protected void apply(String property, String value) {
    Component component = (Component) getObject();
    switch (property) {
      case "background":
        component.setBackground(color(value));
        if (component instanceof JComponent) ((JComponent) component).setOpaque(true);
        break;
      case "size": component.setPreferredSize(dimension(value)); break;
      case "layout":
        int[] grid = value.startsWith("GRID:") ? ints(value.substring(5)) : null;
        ((Container) component).setLayout(grid == null ? new BorderLayout() : new GridLayout(grid[0], grid[1], grid[2], grid[3]));
        break;
      case "borderType":
        ((JComponent) component).setBorder("LINE".equals(value) ? BorderFactory.createLineBorder(Color.BLACK)
            : BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        break;
    }
  }

  protected static int[] ints(String value) {
    return Arrays.stream(value.split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
  }

  protected static Dimension dimension(String value) {
    int[] size = ints(value);
    return new Dimension(size[0], size[1]);
  }

  protected static Color color(String name) {
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(name.replace("_", ""))) {
        try { return (Color) field.get(null); } catch (IllegalAccessException exc) { }
      }
    }
    return null;
  }
}
