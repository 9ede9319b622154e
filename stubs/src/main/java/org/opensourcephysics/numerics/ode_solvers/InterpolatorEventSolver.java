// Stand-in for the OSP InterpolatorEventSolver: fixed steps of an engine, with no events.
package org.opensourcephysics.numerics.ode_solvers;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, NOT_FINITE }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private double stepSize = 0.1, internalStepSize = 0.1, time;
  private int maximumInternalSteps = 10000;
  private ERROR error = ERROR.NO_ERROR;

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    time = 0;
    reinitialize();
  }

  // The engine keeps nothing between steps: restarting from the current state clears the error.
  public void reinitialize() { error = ERROR.NO_ERROR; }
  public void userReinitialize() { reinitialize(); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }
  public double getInternalStepSize() { return internalStepSize; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public double getIndependentVariableValue() { return time; }
  public ERROR getErrorCode() { return error; }
  public String getErrorMessage() { return error == ERROR.NO_ERROR ? "" : "The ODE state is not finite at time " + time; }

  // Adaptive steps, interpolation and events: this solver has none.
  public void setTolerances(double absolute, double relative) {}
  public void setEstimateFirstStep(boolean estimate) {}
  public void setEnableExceptions(boolean enable) {}
  public void setBestInterpolation(boolean best) {}
  public void removeAllEvents() {}

  /**
   * Splits stepSize into equal fixed substeps near internalStepSize (0.25 with 0.1 gives 3 of
   * 0.0833), capped at maximumInternalSteps; unlike the library solver, it never shortens a step
   * for an event.
   */
  public double step() {
    long steps = Math.max(1, Math.min(maximumInternalSteps, Math.round(stepSize / internalStepSize)));
    for (int i = 0; i < steps; i++) advance(stepSize / steps);
    return stepSize;
  }

  public double maxStep() {
    advance(internalStepSize);
    return internalStepSize;
  }

  private void advance(double h) {
    engine.step(ode, ode.getState(), h);
    time += h;
    for (double value : ode.getState()) if (!Double.isFinite(value)) error = ERROR.NOT_FINITE;
  }
}
