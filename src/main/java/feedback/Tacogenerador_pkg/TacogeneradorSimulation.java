/*
 * Connects a Tacogenerador model to its TacogeneradorView within the EJS Simulation framework. The
 * constructor links model, simulation and view to each other, then sets frame rate and step
 * pacing, resets, adds a description page and applies a locale. setViewLocale writes translated
 * titles, sizes, labels and an image path into named view elements before handing off to the
 * superclass. The window queries report one window, "Main", and initMoodle opens a
 * MoodleConnection only when the applet supplies every required parameter.
 */
package feedback.Tacogenerador_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class TacogeneradorSimulation extends Simulation {
  public TacogeneradorSimulation(Tacogenerador _model, String _description, Frame frame, URL _codebase, boolean isInputDataEnabled) { 
    super();
    videoUtil = new VideoUtilClass();
    // If reading the osp_ejs property throws, for example under a security manager, the simulation
    // is treated as not running under EJS.
    try { setUnderEjs( "true".equals(System.getProperty("osp_ejs")) ); } // Determines whether running under EJS or as translated application
    catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);  
    // The model gets its back-reference to this simulation, and the view built next is stored both
    // on the model and in mMainView so setViewLocale can use it with its concrete type.
    _model._simulation = this;
    _model._view = new TacogeneradorView(this,_description,frame); 
    mMainView = _model._view;
    setView(mMainView);
    // Only when the model runs as an applet is the "Main" window captured by the applet.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Main");
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset and switch autoplay off; they differ only in order, since with input
    // data enabled autoplay is disabled before reset runs.
    if (isInputDataEnabled) {
       setAutoplay(false);
       reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    // After the "Descripcion" page is added at 673 by 308, the description panel is rebuilt.
    addDescriptionPage("Descripcion",673,308, true);
    recreateDescriptionPanel();
    // The applet's "locale" parameter wins when present; otherwise the simulation's current locale
    // item is applied again.
    if ( (_model._getApplet()!=null) && (_model._getApplet().getParameter("locale")!=null) ) 
       setLocaleItem( LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
    else setLocaleItem( getLocaleItem(), false);
} 
  /**
   * A new list is built on each call, and its only entry is the main window.
   */
  public java.util.List<String> getWindowsList() {
    List<String> windows = new ArrayList<String>();
    windows.add("Main");
    return windows;
  }
  public String getMainWindow() { return "Main"; }
  /**
   * Each translateString call passes a key such as View.Main.title together with a quoted default
   * text, and the result becomes that element's property.
   */
  protected void setViewLocale() {
    TacogeneradorView theView = mMainView;
    theView.getConfigurableElement("Main").setProperty("title", translateString("View.Main.title","\"Tacogenerador\"") ).setProperty("size", translateString("View.Main.size","\"1240,780\"") );
    // Elements fetched here and on other lines without setProperty get no property from this
    // method.
    theView.getConfigurableElement("consolaPrincipal");
    theView.getConfigurableElement("panelPrincipal");
    theView.getConfigurableElement("panelDibujo");
    theView.getConfigurableElement("Tacogenerador").setProperty("imageFile", translateString("View.Tacogenerador.imageFile","\"./Imagenes_Feedback/Taco.jpg\"") );
    theView.getConfigurableElement("texto");
    theView.getConfigurableElement("Datos").setProperty("size", translateString("View.Datos.size","\"200,80\"") );
    theView.getConfigurableElement("Revoluciones_Entrada").setProperty("text", translateString("View.Revoluciones_Entrada.text","\"  Revoluciones de Entrada  (r.p.m.)\"") );
    theView.getConfigurableElement("Rev_Entrada");
    theView.getConfigurableElement("Revoluciones_Salida").setProperty("text", translateString("View.Revoluciones_Salida.text","\"  Revoluciones de Salida  (r.p.m.)\"") );
    theView.getConfigurableElement("Rev_Salida");
    theView.getConfigurableElement("Usalida").setProperty("text", translateString("View.Usalida.text","\"  Usalida  (V)\"") );
    theView.getConfigurableElement("U_salida");
    theView.getConfigurableElement("Graficas").setProperty("size", translateString("View.Graficas.size","\"540,200\"") );
    theView.getConfigurableElement("Grafica1").setProperty("size", translateString("View.Grafica1.size","\"540,390\"") );
    theView.getConfigurableElement("Trazas");
    theView.getConfigurableElement("Graficas2").setProperty("title", translateString("View.Graficas2.title","\"Entrada vs. Salida\"") ).setProperty("titleX", translateString("View.Graficas2.titleX","\"Tiempo (s)\"") ).setProperty("titleY", translateString("View.Graficas2.titleY","\"Revoluciones  (r.p.m.)\"") );
    theView.getConfigurableElement("Rev_Entrada2");
    theView.getConfigurableElement("Rev_Salida2");
    theView.getConfigurableElement("Informacion").setProperty("size", translateString("View.Informacion.size","\"540,40\"") );
    theView.getConfigurableElement("Azul").setProperty("text", translateString("View.Azul.text","\"Revoluciones de Entrada (Azul)\"") );
    theView.getConfigurableElement("Rojo").setProperty("text", translateString("View.Rojo.text","\"Revoluciones de Salida (Rojo)\"") );
    theView.getConfigurableElement("Grafica2");
    theView.getConfigurableElement("Traza").setProperty("title", translateString("View.Traza.title","\"Tensión Salida\"") ).setProperty("titleX", translateString("View.Traza.titleX","\"Tiempo (s)\"") ).setProperty("titleY", translateString("View.Traza.titleY","\"Tensión de Salida  (V)\"") );
    theView.getConfigurableElement("Tension");
    theView.getConfigurableElement("Botones").setProperty("size", translateString("View.Botones.size","\"540,40\"") );
    theView.getConfigurableElement("Play").setProperty("text", translateString("View.Play.text","\"Play\"") );
    theView.getConfigurableElement("Pause").setProperty("text", translateString("View.Pause.text","\"Pause\"") );
    theView.getConfigurableElement("Reset").setProperty("text", translateString("View.Reset.text","\"Reset\"") );
    // The superclass call comes last, after every element-specific property above has been set.
    super.setViewLocale();
  }
  public org.colos.ejs.library.LauncherApplet initMoodle() {
      org.colos.ejs.library.LauncherApplet applet = super.initMoodle();
      // A connection is made only if the applet exists and all six parameters (moodle_upload_file,
      // ejsapp_id, user_id, context_id, language and username) are non-null; otherwise moodle is
      // left unchanged.
      if ( (applet!=null) && (applet.getParameter("moodle_upload_file")!=null) && (applet.getParameter("ejsapp_id")!=null) && (applet.getParameter("user_id")!=null) && (applet.getParameter("context_id")!=null) && (applet.getParameter("language")!=null) && (applet.getParameter("username")!=null))
         moodle = new MoodleConnection(applet,this);
      return applet;
  }
  
  
  
  /**
   * Set once in the constructor and read by setViewLocale.
   */
  private TacogeneradorView mMainView;
}
