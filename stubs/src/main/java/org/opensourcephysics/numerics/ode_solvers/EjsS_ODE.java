// Stand-in for the OSP EjsS_ODE: a model's ODE, as its solver and the model call it.
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
  void initializeSolver();
  InterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  String setSolverClass(String solverName);
}
