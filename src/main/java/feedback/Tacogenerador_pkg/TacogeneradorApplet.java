package feedback.Tacogenerador_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class TacogeneradorApplet extends LauncherApplet {
	public TacogeneradorApplet() { super(); }

	static {
		// Set in a static block so both flags are in place before any applet instance is created.
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadExportTool = false;
	}

	public void init() {
		super.init();
	// Here we deal with the search paths

		ResourceLoader.addAppletSearchPath("/feedback/"); 	// this is for JAR files
		// Resources are searched inside the JAR, under the code base for online use, and relative
		// to the working directory.
		ResourceLoader.addSearchPath(getCodeBase()+"feedback/"); 	// for online resources (images and data)
		ResourceLoader.addSearchPath("feedback/");

	// Here we deal with HTML info pages.

		Tacogenerador._addHtmlPageInfo("Descripcion","_default_","Descripcion","./Tacogenerador_Intro_1.html"); /*primary class*/

		// With a parent frame the simulation is named "Main", otherwise it has no name; no
		// starting parameters are passed either way.
		if(getParentFrame()!=null) _model = new Tacogenerador("Main",getParentFrame(),getCodeBase(),this,null,true);
		else                       _model = new Tacogenerador(null,null,getCodeBase(),this,null,true);
		_simulation = _model._getSimulation();
		_view       = _model._getView();

		_simulation.initMoodle();

	}

	public void _reset() { _model._reset(); }
	public void _initialize() { _model._initialize(); }
	public void stop(){ _model.getSimulation().onExit(); }
}
