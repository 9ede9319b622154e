/*
 * Models a device whose input speed is clamped, divided down to output revolutions, scaled to a
 * voltage and formatted as text, while one ODE advances a time variable t. The lifecycle methods
 * _resetModel, _initializeModel, _stepModel and _updateModel are the entry points, and they share
 * the public fields that the view reads and writes. _updateModel has to run its constraint blocks
 * in a fixed order, because each block reads what the previous one wrote. Each block can be
 * switched off through _setPageEnabled. Static helpers parse launch arguments, set library and
 * resource paths, and keep a per-locale map of HTML description pages.
 */
package feedback.Tacogenerador_pkg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class Tacogenerador extends org.colos.ejs.library.Model {
	public Tacogenerador(String[] _startingParameters) { this(null,null,null,null,_startingParameters,true); }

	public Tacogenerador() { this(null,null,null,null,null,false); }


	public Tacogenerador(String _startingSimulationName, java.awt.Frame _parentFrame, java.net.URL _codeBase, LauncherApplet _applet, String[] _startingParameters, boolean _isStandAlone) {
		// Control windows stay hidden while the simulation and view are built, and are shown again
		// only after the arguments have been processed.
		org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(true);

		__theArguments = _startingParameters;
		__theApplet    = _applet;

		// Disable foolish Java comma/period

		java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
		if(_nf instanceof java.text.DecimalFormat) {
			java.text.DecimalFormatSymbols _dfs = ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols();
			_dfs.setDecimalSeparator('.');
		}

		// The simulation receives this model, so it must be created before processArguments, which
		// acts on that simulation.
		_simulation = new TacogeneradorSimulation(this,_startingSimulationName,_parentFrame,_codeBase,_isStandAlone);
		_simulation.processArguments(_startingParameters);
		org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(false);
	}

	public String _getClassEjsModel() { return _getEjsModel(); }
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	public String _getClassModelDirectory() { return _getModelDirectory(); }

	public org.colos.ejs.library.View _getView() { return _view; }
	public org.colos.ejs.library.Simulation _getSimulation() { return _simulation; }

	public TacogeneradorSimulation _simulation = null;
	public TacogeneradorView _view = null;

	public int    _getPreferredStepsPerDisplay() { return 1; }

	/**
	 * Re-enables every block and builds a fresh ODE. Its constructor stores it under "Tiempo" in
	 * _privateOdesList, replacing the previous entry, so the map holds only the current solver.
	 */
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		_isEnabled_constraints2 = true;
		_isEnabled_constraints3 = true;

		_ODEi_evolution1 = new _ODE_evolution1(); // the default solver is instantiated

	}

	public void _initializeSolvers() {
		for(EjsS_ODE ode : this._privateOdesList.values()) ode.initializeSolver();
	}

	/**
	 * _initialization1 sets t to 0 before the solvers are initialized, so the state that
	 * initializeSolver pushes starts from that value. If __shouldBreak is set, solver
	 * initialization is skipped.
	 */
	public void _initializeModel() {
		__shouldBreak = false;
		if(_isEnabled_initialization1) _initialization1();
		if(__shouldBreak) return;
		_initializeSolvers();
	}

	public void _automaticResetSolvers() {
		_ODEi_evolution1.automaticResetSolver();
	}
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
	}

	public void _stepModel() {
		__shouldBreak = false;
		// Each step advances t by the fixed 0.05 step size that __privateStep sets.
		if(_isEnabled_evolution1) _ODEi_evolution1.step();
		if(__shouldBreak) return;
	}

	public void _updateModel() {
		__shouldBreak = false;
		// Copy the values of the enableds to avoid problems if a change is made during the method execution
		boolean auxContraint1Enabled = _isEnabled_constraints1;
		boolean auxContraint2Enabled = _isEnabled_constraints2;
		boolean auxContraint3Enabled = _isEnabled_constraints3;
		if(auxContraint3Enabled) _constraints3();
		if(__shouldBreak) return;
		if(auxContraint1Enabled) _constraints1();
		if(__shouldBreak) return;
		if(auxContraint2Enabled) _constraints2();
		if(__shouldBreak) return;
	}

	public void _readFromViewAfterUpdate() {
	}

	/**
	 * Marks the simulation ended and drops the solver reference before asking for garbage
	 * collection.
	 */
	public void _freeMemory() {
		getSimulation().setEnded();
		_ODEi_evolution1 = null;
		System.gc();
	}


// ODE management

	protected Hashtable<String, EjsS_ODE> _privateOdesList = new Hashtable<String, EjsS_ODE>();

	/**
	 * An unknown name returns null. A null name makes Hashtable throw, and that exception is also
	 * turned into null.
	 */
	public EjsS_ODE _getODE(String name) {
		try {
			return _privateOdesList.get(name);
		} catch(Exception exc) {
			return null;
		}
	}

	/**
	 * An unknown name makes get return null, so the getEventSolver call throws and the method
	 * returns null.
	 */
	public InterpolatorEventSolver _getEventSolver(String name) {
		try {
			return _privateOdesList.get(name).getEventSolver();
		} catch(Exception exc) {
			return null;
		}
	}

	public void _setSolverClass(String name, Class<?> _solverClass) {
		try {
			_privateOdesList.get(name).setSolverClass(_solverClass);
		} catch(Exception exc) {
			System.err.println("There is no ODE with this name "+name);
		}
	}

	/**
	 * Returns the fully qualified class name chosen by the ODE. It returns null for a null solver
	 * name, an unrecognized name or an unknown ODE name.
	 */
	public String _setSolverClass(String name, String solverName) {
		if(solverName==null) { System.err.println("Null solver class name!"); return null; }
		try {
			return _privateOdesList.get(name).setSolverClass(solverName);
		} catch(Exception exc) {
			System.err.println("There is no ODE with this name "+name);
		}
		return null;
	}

	/**
	 * Raw input speed set from the view; only its clamped copy Entrada is used in the
	 * calculations.
	 */
	public double Rev_Entrada;
	public double Rev_Salida;
	/**
	 * Output voltage, computed as Entrada times 0.0027.
	 */
	public double Usalida;
	public String vel = "";
	public String ten = "";
	/**
	 * Rev_Entrada limited to the range -3400..3400 by _constraints3.
	 */
	public double Entrada;
	/**
	 * Time variable integrated by the "Tiempo" ODE with rate 1.
	 */
	public double t;

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	private boolean _isEnabled_constraints2 = true;
	private boolean _isEnabled_constraints3 = true;

	public Tacogenerador _model = this;

	static {
		// The map must exist before _common_initialization or the applet calls _addHtmlPageInfo,
		// and this static block guarantees that.
		Tacogenerador.__htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

		org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());

		__translatorUtil = new org.colos.ejs.library.utils.TranslatorResourceUtil("feedback.Tacogenerador_pkg.Tacogenerador");// The model main class
	}


	public static String _getEjsModel() { return "/feedback/Tacogenerador.ejs"; }
	public static String _getModelDirectory() { return "feedback/"; }
	public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension(1240,780); }

	public static java.util.Set<String> _getEjsResources() {
		java.util.Set<String> _set = new java.util.HashSet<String>();
		_set.add("/feedback/Imagenes_Feedback/Taco.jpg");

		return _set;
	}

	/**
	 * Runs the shared initialization, builds a standalone model and returns the view's "Main"
	 * component so it can be embedded in another window.
	 */
	public static JComponent getModelPane(String[] _arguments, JFrame parentFrame) {
		if(!_common_initialization(_arguments)) return null;
		Tacogenerador _model = new Tacogenerador("Main",parentFrame,null,null,_arguments,true);
		return (JComponent) _model._getView().getComponent("Main");
	}

	/**
	 * Arguments with the "-_" prefix choose the look and feel and window decoration. The
	 * "-_lookAndFeel" flag consumes the next argument as its value, and a later decoration flag
	 * overrides an earlier one.
	 */
	public static boolean _common_initialization(String[] _arguments) {
	// Look and feel and window decoration are set from arguments with the "-_" prefix

		String lf = null, prefix = "-_"; // The prefix to the arguments that should not be passed over
		boolean decorate = true;
		if(_arguments!=null) {
			for(int j=0; j<_arguments.length; j++) { // Check if there are any arguments with the prefix "-_"
				if(_arguments[j].equals(prefix+"lookAndFeel")) {
					lf = _arguments[++j];
				} else if(_arguments[j].equals(prefix+"decorateWindows")) {
					decorate = true;
				} else if(_arguments[j].equals(prefix+"doNotDecorateWindows")) {
					decorate = false;
				}
			}
		}
		// The look and feel changes only when one was given, and the decoration choice is applied
		// only together with it.
		if(lf!=null) OSPRuntime.setLookAndFeel(decorate,lf);
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("feedback/"); // this is for resources

		boolean libraryExists = false, replace_EjsS_Library = false;
		try {
			// Any exception from reading system properties, such as a security restriction, is
			// swallowed so that startup continues.
			if("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
		} catch(Exception exc) { };
		try {
			if(System.getProperty("osp_ejs")!=null) {
				replace_EjsS_Library = true;
				Simulation.setPathToLibrary("C:/EjsS_5.2/bin/config/");
				libraryExists = true;
			}
		} catch(Exception exc) { libraryExists = false; };
		try {
			// If the "screen" property is missing or not an integer, parseInt throws and the
			// default screen stays unchanged.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch(Exception exc) {};
		// The library path is set to the same value whether or not the osp_ejs property was
		// present.
		if(!libraryExists) {
			Simulation.setPathToLibrary("C:/EjsS_5.2/bin/config/");
		}

		_addHtmlPageInfo("Descripcion","_default_","Descripcion","./Tacogenerador_Intro_1.html"); /*primary class*/

		return true;
	}

	/**
	 * Standalone entry point. Outside launcher mode, a failed initialization exits the JVM with
	 * status -1.
	 */
	public static void main(String[] _arguments) {

		if(!_common_initialization(_arguments)) {
			if(!OSPRuntime.isLauncherMode()) System.exit(-1);
			return;
		}

		Tacogenerador _model = new Tacogenerador(_arguments);
	}

	/**
	 * Groups pages by class page name, creating the set on first use. A page whose locale name is
	 * not recognized (getLocaleItem returns null) is silently dropped.
	 */
	public static void _addHtmlPageInfo(String _classPageName, String _localeName, String _tabTitle, String url) {
		Set<HtmlPageInfo> _p = __htmlPagesMap.get(_classPageName);
		if(_p==null) {
			_p = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(_classPageName,_p);
		}
		LocaleItem _lockey = LocaleItem.getLocaleItem(_localeName);
		if(_lockey!=null) _p.add(new HtmlPageInfo(_lockey, _tabTitle, url));
	}

	/**
	 * Returns the page whose locale equals localeName as soon as it is found. Otherwise it returns
	 * the default-locale page seen during the scan, or null if the tab is unknown.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String tabName, LocaleItem localeName) {
		Set<HtmlPageInfo> _p = __htmlPagesMap.get(tabName);
		if(_p==null) return null;
		HtmlPageInfo _result = null;
		for(HtmlPageInfo _info : _p) {
			if(_info.getLocaleItem().isDefaultItem()) _result = _info;
			if(_info.getLocaleItem().equals(localeName)) return _info;
		}
		return _result;
	}

	public HtmlPageInfo _getHtmlPageInfo(String tabName, LocaleItem localeName) { return Tacogenerador._getHtmlPageClassInfo(tabName,localeName); }

	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;

   /**
    * Several flags can match one name, since "Tiempo" controls both initialization and evolution.
    * Toggling evolution also requests an automatic solver reset, so the next step reinitializes
    * from the current t. A name that matches nothing prints a warning.
    */
   public void _setPageEnabled(String _pagename, boolean _active) {
	   boolean error = true;
		if("Tiempo"  .equals(_pagename)) { error = false; _isEnabled_initialization1 = _active; }
		if("Tiempo"  .equals(_pagename)) { error = false; _isEnabled_evolution1 = _active; _automaticResetSolvers(); }
		if("RelacionRevoluciones"  .equals(_pagename)) { error = false; _isEnabled_constraints1 = _active; }
		if("TextoTacogenerador"  .equals(_pagename)) { error = false; _isEnabled_constraints2 = _active; }
		if("LimitesEntrada"  .equals(_pagename)) { error = false; _isEnabled_constraints3 = _active; }
	  if(error) System.out.println("_setPageEnabled() warning. Page not found: "+_pagename);
   }

	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * Single-equation ODE whose state array holds only t. It wraps a SolverEngine in an
	 * InterpolatorEventSolver and copies t between the model and the solver on every step.
	 */
	private class _ODE_evolution1 implements org.opensourcephysics.numerics.ode_solvers.EjsS_ODE, org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy {
		// ODE for the time variable t, registered as "Tiempo"

		private SolverEngine __solver       = null; // the basic solver
		private InterpolatorEventSolver __eventSolver = null;     // the real solver with event capabilities
		private Class<?>           __solverClass  = null; // the real solver class
		private double[]           __state        = null;
		private boolean            __ignoreErrors = false;
		private boolean            __mustInitialize = true;
		private boolean            __isEnabled    = true;

		private boolean            __mustUserReinitialize = false;
		private boolean            __mustReinitialize     = true;

		/**
		 * Euler-Richardson is the default solver until setSolverClass replaces it.
		 */
		_ODE_evolution1() {
			__solverClass = org.opensourcephysics.numerics.ode_solvers.rk.EulerRichardson.class;
			__instantiateSolver();

			Tacogenerador.this._privateOdesList.put("Tiempo",this);
		}

		public InterpolatorEventSolver getEventSolver() { return __eventSolver; }

		public void setSolverClass(Class<?> _solverClass) {
			__solverClass = _solverClass;
			__instantiateSolver();
		}

		/**
		 * Matches case-insensitive substrings in the order shown, so "euler" wins over anything
		 * tested later. For example, "Euler-Richardson" gives rk.EulerRichardson, "Fehlberg 7(8)"
		 * gives Fehlberg78, "dopri853" gives Dopri853 and "dopri5" gives Dopri5. If Class.forName
		 * fails, the stack trace is printed but the name is still returned.
		 */
		public String setSolverClass(String solverName) {
			String prefix = "org.opensourcephysics.numerics.ode_solvers.";
			String cname;
			String ShortName = solverName.trim().toLowerCase();
			if(ShortName.indexOf("euler")>=0) {
				if(ShortName.indexOf("rich")>=0) cname = prefix+"rk.EulerRichardson";
				else                             cname = prefix+"rk.Euler";
			} else if(ShortName.indexOf("verlet")>=0) {
				cname = prefix+"symplectic.VelocityVerlet";
			} else if(ShortName.indexOf("runge")>=0) {
				cname = prefix+"rk.RK4";
			} else if(ShortName.indexOf("rk4")>=0) {
				cname = prefix+"rk.RK4";
			} else if(ShortName.indexOf("boga")>=0) {
				cname = prefix+"rk.BogackiShampine23";
			} else if(ShortName.indexOf("cash")>=0) {
				cname = prefix+"rk.CashKarp45";
			} else if(ShortName.indexOf("fehl")>=0) {
				if(ShortName.indexOf("7")>=0) cname = prefix+"rk.Fehlberg78";
				else                          cname = prefix+"rk.Fehlberg8";
			} else if((ShortName.indexOf("dorm")>=0)||(ShortName.indexOf("dopri")>=0)) {
				if(ShortName.indexOf("8")>=0) cname = prefix+"rk.Dopri853";
				else                          cname = prefix+"rk.Dopri5";
			} else if(ShortName.indexOf("radau")>=0) {
				cname = prefix+"rk.Radau5";
			} else {
				System.err.println("There is no solver with this name "+ShortName);
				return null;
			}
			try {
				setSolverClass(Class.forName(cname));
			} catch(Exception exc) {
				exc.printStackTrace();
			}
			return cname;
		}

		/**
		 * Rebuilds the state from the current t, creates the engine through its no-argument
		 * constructor and wraps it. Setting __mustInitialize makes the next step run
		 * initializeSolver first.
		 */
		private void __instantiateSolver() {
			__state = new double[1];
			__pushState();
			try {
				__solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			} catch(Exception exc) {
				exc.printStackTrace();
			}
			__eventSolver = new InterpolatorEventSolver(__solver,this);
			__mustInitialize = true;
		}

		public void setEnabled(boolean enabled)       { __isEnabled = enabled; }

		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
		public double getInternalStepSize()         { return __eventSolver.getInternalStepSize(); }

		public boolean isAccelerationIndependentOfVelocity() { return false; }

		/**
		 * Uses an initial step of 0.05 and absolute and relative tolerances of 0.001, with
		 * exceptions disabled, so errors are reported through error codes that __privateStep
		 * checks.
		 */
		public void initializeSolver() {
		  	__pushState();
		   	__eventSolver.initialize(0.05);
      		__eventSolver.setBestInterpolation(false);
         	__eventSolver.setMaximumInternalSteps(10000);
      		__eventSolver.removeAllEvents();
      		__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.001,0.001);
			__mustReinitialize = true;
			__mustInitialize = false;
		}

		/**
		 * Detects changes that other code made to t. For example, if t was stored as 0.05 and a
		 * reset sets t to 0, the values differ and the solver reinitializes before its next step.
		 */
		private void __pushState() {
			int index = 0;
			// First check if something else has changed the internal variables
			if(__state[index]!=Tacogenerador.this.t) {
				__mustReinitialize = true;
			}
			__state[index++] = Tacogenerador.this.t;
		}

		/**
		 * A user reset takes precedence in __privateStep and also clears any pending automatic
		 * reset.
		 */
		public void resetSolver() { __mustUserReinitialize = true; }
		public void automaticResetSolver() { __mustReinitialize = true; }

		/**
		 * Yes ignores all later errors, Cancel pauses the simulation, and No carries on. In every
		 * case the solver reinitializes on the next step.
		 */
		private void __errorAction() {
			if(__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int response = JOptionPane.showConfirmDialog(
				Tacogenerador.this._view.getComponent(Tacogenerador.this._simulation.getMainWindow()),
				Simulation.getEjsString("ODEError.Continue"),
				Simulation.getEjsString("Error"),
				JOptionPane.YES_NO_CANCEL_OPTION);
			if(response==JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if(response==JOptionPane.CANCEL_OPTION) Tacogenerador.this._pause();
			__mustReinitialize = true;
		}

		public double step() { return  __privateStep(false); }
		public double solverStep() { return  __privateStep(true); }

		/**
		 * A disabled ODE returns a step of 0. Step size, internal step and tolerances are
		 * reapplied on every call, then t is pushed in and any pending reinitialization runs
		 * before the step.
		 */
		private double __privateStep(boolean useMax) {
			if(!__isEnabled) return 0;
			if(__mustInitialize) initializeSolver();

			__eventSolver.setStepSize(0.05);
			__eventSolver.setInternalStepSize(0.05);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.001,0.001);
			__pushState();
			if(__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize     = false;
				if(__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			} else if(__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if(__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			// maxStep is used when solverStep calls this method, and step otherwise.
			double h = (useMax)? __eventSolver.maxStep(): __eventSolver.step();
			int index = 0;
			// Copies the integrated t back to the model so the view and constraints see the new
			// time.
			Tacogenerador.this.t = __state[index++];
			if(__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			return h;
		}

		public double[] getState() {
			return __state;
		}

		/**
		 * The last rate slot is cleared before the rates are filled in. With a one-element array
		 * that is the same slot, which ends up holding 1.
		 */
		public void getRate(double[] _state, double[] _rate) {
			_rate[_rate.length-1]= 0;
			int index = 0;
			_rate[index++] = 1;	// t' = 1
		}

	}

	public void _initialization1() {
		t = 0;


	}

	/**
	 * For example, Entrada 3000 gives Rev_Salida 100 and Usalida 8.1.
	 */
	public void _constraints1() {
		Rev_Salida = Entrada/30;
		Usalida = Entrada*0.0027;
	}

	/**
	 * Formats both outputs with three decimals and a minimum width of 2, so 100 becomes "100.000".
	 */
	public void _constraints2() {
		vel = String.format("%2.3f",Rev_Salida);
		ten = String.format("%2.3f",Usalida);

	}

	/**
	 * Limits Entrada to -3400..3400. For example, Rev_Entrada -5000 gives -3400, and 1200 passes
	 * through unchanged.
	 */
	public void _constraints3() {
		if(Rev_Entrada>3400) {Entrada=3400;} else
		  if(Rev_Entrada<-3400) {Entrada=-3400;} else Entrada=Rev_Entrada;

	}

   /**
    * Button handlers delegate to the inherited play, pause and reset controls.
    */
   public void _method_for_Play_action() {
      _play();
   }

   public void _method_for_Pause_action() {
      _pause();
   }

   public void _method_for_Reset_action() {
      _reset();
   }

} // end of the model class definition
