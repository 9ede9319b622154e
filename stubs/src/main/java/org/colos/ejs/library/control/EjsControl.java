// Stand-in for the EJS library's EjsControl: a view's variables, elements and action targets.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  private static int defaultScreen;
  private final Map<String, Object> values = new HashMap<>(), targets = new LinkedHashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listeners = new HashSet<>(), closedWindows = new HashSet<>();
  boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String replacedWindow, Frame parentFrame) {
    if (parentFrame != null) closedWindows.add(replacedWindow);
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  // The configuration of the default screen when it exists, else null for the usual one.
  public static GraphicsConfiguration screenConfiguration() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen > 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) {}
  public void addElementsMenuEntries() {}
  public void addListener(String variable) { listeners.add(variable); }

  public void propagateValues() {}
  public void read(String variable) {}

  public void initialize() { for (ControlElement element : elements.values()) element.reset(); }
  public void reset() { initialize(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void setValue(String variable, Object value) { values.put(variable, value); }
  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }
  public String getString(String variable) { return String.valueOf(values.get(variable)); }
  boolean hasValue(String variable) { return values.containsKey(variable); }

  // A person changed a variable: the view reads it, if it listens to it.
  public void userChange(String variable, Object value) {
    setValue(variable, value);
    if (listeners.contains(variable)) read(variable);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  public Component getComponent(String name) {
    Object object = getElement(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  public void keepClosed(String windowName) {
    closedWindows.add(windowName);
    getElement(windowName).setProperty("visible", "false");
  }

  public boolean isClosed(String windowName) { return closedWindows.contains(windowName); }

  // Calls "target.method()" on that target, or "method()" on the first target that has it.
  void invoke(String call) {
    String method = call.substring(0, call.indexOf('('));
    int dot = method.lastIndexOf('.');
    for (Map.Entry<String, Object> target : targets.entrySet()) {
      if (dot >= 0 && !target.getKey().equals(method.substring(0, dot))) continue;
      try {
        target.getValue().getClass().getMethod(method.substring(dot + 1)).invoke(target.getValue());
        return;
      } catch (NoSuchMethodException exc) {
      } catch (IllegalAccessException | InvocationTargetException exc) {
        exc.printStackTrace();
        return;
      }
    }
    System.err.println("No target for the action " + call);
  }
}
