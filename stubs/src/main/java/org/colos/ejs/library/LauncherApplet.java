// Stand-in for the EJS library's LauncherApplet: an applet that holds a model's view.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  public void captureWindow(Model model, String windowName) {
    EjsControl view = (EjsControl) model._getView();
    Component content = view.getComponent(windowName);
    setPreferredSize(SwingUtilities.getWindowAncestor(content).getSize());
    view.keepClosed(windowName);
    getContentPane().add(content);
  }
}
