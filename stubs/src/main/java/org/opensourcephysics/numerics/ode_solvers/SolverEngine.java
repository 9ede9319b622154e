// Stand-in for the OSP SolverEngine: advances an ODE's state by one step.
package org.opensourcephysics.numerics.ode_solvers;

public interface SolverEngine {
  void step(EjsS_ODE ode, double[] state, double stepSize);
}
