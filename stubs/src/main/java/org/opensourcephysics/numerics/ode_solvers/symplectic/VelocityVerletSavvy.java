// Stand-in for the OSP VelocityVerletSavvy: what a Verlet solver asks of an ODE.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}
