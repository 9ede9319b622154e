// Stand-in for the EJS library's View: what the Simulation calls on a model's view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  Component getComponent(String name);
  void update();
  void reset();
  void initialize();
}
