// Stand-in for the OSP EulerRichardson: the midpoint method.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class EulerRichardson implements SolverEngine {
  public void step(EjsS_ODE ode, double[] state, double stepSize) {
    double[] rate = new double[state.length], middle = new double[state.length];
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) middle[i] = state[i] + rate[i] * stepSize / 2;
    ode.getRate(middle, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
  }
}
