/*
 * Builds and runs the Swing window for a tachogenerator simulation and keeps it in step with seven
 * model variables. The constructor links view and model, resets the model, builds every component
 * on the event thread and then registers the variables. After that, propagateValues copies model
 * values into the view. read copies edited view values back into the model. Seven per-variable
 * flags are shared by these methods: blockVariable clears a flag so the view value is not
 * overwritten, read sets it again, and reset restores the fixed display properties and sets all
 * flags again.
 */
package feedback.Tacogenerador_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View controller built on the EJS control library: elements are registered by name with
 * addElement and later found again by that name with getElement.
 */
class TacogeneradorView extends EjsControl implements View {

  /**
   * Typed handle on the simulation passed to the constructor, used for play state and for
   * translateString lookups.
   */
  private TacogeneradorSimulation _simulation;
  /**
   * The simulation's model, cast once in the constructor; read and propagateValues use its fields
   * directly.
   */
  private Tacogenerador  _model;

  /**
   * Public references to each created component, filled by createControl from getObject(); they
   * stay null until createControl has run. Main is typed as Component, not as a frame.
   */
  public Component Main;
  public JPanel  consolaPrincipal;
  public JPanel  panelPrincipal;
  public DrawingPanel2D  panelDibujo;
  public ElementImage  Tacogenerador;
  public ElementText  texto;
  public JPanel  Datos;
  public JLabel  Revoluciones_Entrada;
  public JTextField  Rev_Entrada;
  public JLabel  Revoluciones_Salida;
  public JTextField  Rev_Salida;
  public JLabel  Usalida;
  public JTextField  U_salida;
  public JPanel  Graficas;
  public JPanel  Grafica1;
  public JPanel  Trazas;
  public PlottingPanel2D  Graficas2;
  public InteractiveTrace  Rev_Entrada2;
  public InteractiveTrace  Rev_Salida2;
  public JPanel  Informacion;
  public JLabel  Azul;
  public JLabel  Rojo;
  public JPanel  Grafica2;
  public PlottingPanel2D  Traza;
  public InteractiveTrace  Tension;
  public JPanel  Botones;
  public JButton  Play;
  public JButton  Pause;
  public JButton  Reset;

  /**
   * Construction order matters: model link, model reset, initialize, then the components, then
   * listener registration; each step relies on the ones before it.
   */
  public TacogeneradorView(TacogeneradorSimulation _simulation, String _string, Frame _frame) {
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // Cast to Tacogenerador; a simulation whose getModel() returns another type fails here with
    // ClassCastException.
    this._model = (Tacogenerador) _simulation.getModel();
    // The back-reference is set before _resetModel and initialize, so model code run from here
    // onward can reach this view through _view.
    _model._view = this;
    // Registering the targets by name lets the action strings in createControl, such as
    // "_model._method_for_Play_action()", resolve to these objects.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model._resetModel();
    initialize();
    setUpdateSimulation(false); // to avoid calling update during creation
    try {
      // Uses the jnlp.codebase system property as the codebase; if it is absent or not a valid
      // URL, the constructor throws, the exception is dropped and the codebase is left unset.
      setUserCodebase(new URL( System.getProperty("jnlp.codebase") ));
    } catch(Exception _exc) { }

    update(); // Update values of visual components
    // invokeAndWait throws an Error if called from the event dispatch thread, so createControl is
    // called directly when already on that thread and handed over otherwise.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        // Blocks until createControl finishes, so the components exist before
        // addElementsMenuEntries and the second update run below.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch (InvocationTargetException exc) {
          // Failures are only printed; construction then goes on.
          exc.printStackTrace();
      } catch (InterruptedException exc) {
          exc.printStackTrace();
      }
    }
    // Runs after createControl so that every element is already registered.
    addElementsMenuEntries();
    update(); // Update the values of visual components
    setUpdateSimulation(true); // Reset the automatic updating of visual components
    // The seven names match the variables handled by read, propagateValues and blockVariable; all
    // three must be kept in step if a variable is added.
    addListener("Rev_Entrada");
    addListener("Rev_Salida");
    addListener("Usalida");
    addListener("vel");
    addListener("ten");
    addListener("t");
    addListener("Entrada");
  }

  /**
   * The no-argument form copies nothing; only read(String) moves view values into the model.
   */
  public void read() {}
  /**
   * Copies one named view value into the model and sets its flag again, so later propagateValues
   * calls push that variable once more. An unknown name matches no branch and changes nothing.
   * Each branch is a separate if, and since the names differ, at most one runs.
   */
  public void read(String _var) {
    // The number field bound to the variable Usalida is the element named U_salida; the element
    // named "Usalida" is its label, so getElement("Usalida") in reset returns the label.
    if ("Rev_Entrada".equals(_var)) { _model.Rev_Entrada = getDouble("Rev_Entrada"); __Rev_Entrada_canBeChanged__ = true;  }
    if ("Rev_Salida".equals(_var)) { _model.Rev_Salida = getDouble("Rev_Salida"); __Rev_Salida_canBeChanged__ = true;  }
    if ("Usalida".equals(_var)) { _model.Usalida = getDouble("Usalida"); __Usalida_canBeChanged__ = true;  }
    // vel and ten are strings, read with getString; the texto element's text property refers to
    // ten by name.
    if ("vel".equals(_var)) { _model.vel = (getString("vel")); __vel_canBeChanged__ = true;  }
    if ("ten".equals(_var)) { _model.ten = (getString("ten")); __ten_canBeChanged__ = true;  }
    if ("t".equals(_var)) { _model.t = getDouble("t"); __t_canBeChanged__ = true;  }
    if ("Entrada".equals(_var)) { _model.Entrada = getDouble("Entrada"); __Entrada_canBeChanged__ = true;  }
  }
  /**
   * Pushes model values into the view; a variable whose flag was cleared by blockVariable is
   * skipped, so its view value is not overwritten. Example: after blockVariable("t"), t is skipped
   * here until read("t") or reset sets the flag again.
   */
  public void propagateValues() {
    // The play and pause state is sent on every call and no flag can block it.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__Rev_Entrada_canBeChanged__) setValue("Rev_Entrada", _model.Rev_Entrada);
    if(__Rev_Salida_canBeChanged__) setValue("Rev_Salida", _model.Rev_Salida);
    if(__Usalida_canBeChanged__) setValue("Usalida", _model.Usalida);
    if(__vel_canBeChanged__) setValue("vel", _model.vel);
    if(__ten_canBeChanged__) setValue("ten", _model.ten);
    if(__t_canBeChanged__) setValue("t", _model.t);
    if(__Entrada_canBeChanged__) setValue("Entrada", _model.Entrada);
  }
  /**
   * Clears one variable's flag so that propagateValues stops sending it; unknown names are
   * ignored. Calling it twice has the same effect as once.
   */
  public void blockVariable(String _var) {
    if ("Rev_Entrada".equals(_var)) __Rev_Entrada_canBeChanged__  = false;
    if ("Rev_Salida".equals(_var)) __Rev_Salida_canBeChanged__  = false;
    if ("Usalida".equals(_var)) __Usalida_canBeChanged__  = false;
    if ("vel".equals(_var)) __vel_canBeChanged__  = false;
    if ("ten".equals(_var)) __ten_canBeChanged__  = false;
    if ("t".equals(_var)) __t_canBeChanged__  = false;
    if ("Entrada".equals(_var)) __Entrada_canBeChanged__  = false;
  }

  /**
   * One flag per listened variable, all starting true; true means propagateValues may write the
   * model value into the view.
   */
  private boolean __Rev_Entrada_canBeChanged__ = true,
    __Rev_Salida_canBeChanged__ = true, __Usalida_canBeChanged__ = true, __vel_canBeChanged__ = true, __ten_canBeChanged__ = true, 
    __t_canBeChanged__ = true, __Entrada_canBeChanged__ = true;

  /**
   * Builds the whole component tree. Each element names a parent that was added earlier in this
   * method; keep any new element after its parent. Each element also gets updateAfterModelAction()
   * as its second action, and each text or size goes through translateString with a key and a
   * quoted default.
   */
  private void createControl() {
    ControlElement ctrlElement = null;
    // A hidden 100 by 100 frame registered as "_TOP_SECRET_"; nothing else in this class names it.
    ctrlElement = addElement(new ControlFrame(),"_TOP_SECRET_");
    ctrlElement.setProperty("waitForReset","true");
    ctrlElement.setProperty("visible","false");
    ctrlElement.setProperty("background","green");
    ctrlElement.setProperty("size","100,100");
    // Main window with border layout, fixed size of 1240 by 780 by default and not resizable.
    // consolaPrincipal fills its centre, with the drawing and data area in the centre and the
    // charts on the east side.
    Main = (Component) addElement(new ControlFrame(),"Main").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("exit","true").
      setProperty("waitForReset","true").
      setProperty("title",_simulation.translateString("View.Main.title","\"Tacogenerador\"")).
      setProperty("layout","border").
      setProperty("visible","true").
      setProperty("location","11,13").
      setProperty("size",_simulation.translateString("View.Main.size","\"1240,780\"")).
      setProperty("resizable","false").getObject();
    consolaPrincipal = (JPanel) addElement(new ControlPanel(),"consolaPrincipal").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Main").
      setProperty("layout","border").
      setProperty("borderType","LINE").getObject();
    panelPrincipal = (JPanel) addElement(new ControlPanel(),"panelPrincipal").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","consolaPrincipal").
      setProperty("layout","border").getObject();
    // Autoscale is off and both axes run from -1 to 1. The image's sizeX of 1.5 and sizeY of 1.13
    // therefore cover 1.5/2 = 75% of the width and 1.13/2 = 56.5% of the height.
    panelDibujo = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"panelDibujo").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","panelPrincipal").
      setProperty("autoscaleX","false").
      setProperty("autoscaleY","false").
      setProperty("minimumX","-1.0").
      setProperty("maximumX","1.0").
      setProperty("minimumY","-1.0").
      setProperty("maximumY","1.0").
      setProperty("background","WHITE").getObject();
    Tacogenerador = (ElementImage) addElement(new ControlImage2D(),"Tacogenerador").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","panelDibujo").
      setProperty("sizeX","1.5").
      setProperty("sizeY","1.13").
      setProperty("imageFile",_simulation.translateString("View.Tacogenerador.imageFile","\"./Imagenes_Feedback/Taco.jpg\"")).getObject();
    // The text is placed at (0.3, 0.09) in the same -1 to 1 coordinates and is 0.35 by 0.12 in
    // size.
    texto = (ElementText) addElement(new ControlText2D(),"texto").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","panelDibujo").
      setProperty("x","0.3").
      setProperty("y","0.09").
      setProperty("sizeX","0.35").
      setProperty("sizeY","0.12").
      setProperty("text",_simulation.translateString("View.texto.text","%ten%")).getObject();
    // GRID:3,2 gives three rows of two cells with zero gaps. The six children below fill it in
    // order, so each row holds a label on the left and its number field on the right.
    Datos = (JPanel) addElement(new ControlPanel(),"Datos").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","south").
      setProperty("parent","panelPrincipal").
      setProperty("layout","GRID:3,2,0,0").
      setProperty("size",_simulation.translateString("View.Datos.size","\"200,80\"")).getObject();
    Revoluciones_Entrada = (JLabel) addElement(new ControlLabel(),"Revoluciones_Entrada").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Datos").
      setProperty("text",_simulation.translateString("View.Revoluciones_Entrada.text","\"  Revoluciones de Entrada  (r.p.m.)\"")).
      setProperty("background","LIGHTGRAY").getObject();
    // Bound to the model variable by its "variable" property; the element name and the variable
    // name happen to match here, but not for U_salida.
    Rev_Entrada = (JTextField) addElement(new ControlParsedNumberField(),"Rev_Entrada").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Datos").
      setProperty("variable","Rev_Entrada").getObject();
    Revoluciones_Salida = (JLabel) addElement(new ControlLabel(),"Revoluciones_Salida").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Datos").
      setProperty("text",_simulation.translateString("View.Revoluciones_Salida.text","\"  Revoluciones de Salida  (r.p.m.)\"")).
      setProperty("background","LIGHTGRAY").getObject();
    Rev_Salida = (JTextField) addElement(new ControlParsedNumberField(),"Rev_Salida").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Datos").
      setProperty("variable","Rev_Salida").getObject();
    Usalida = (JLabel) addElement(new ControlLabel(),"Usalida").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Datos").
      setProperty("text",_simulation.translateString("View.Usalida.text","\"  Usalida  (V)\"")).
      setProperty("background","LIGHTGRAY").getObject();
    // Element name U_salida, variable Usalida: the binding goes by the "variable" property, not by
    // the element name.
    U_salida = (JTextField) addElement(new ControlParsedNumberField(),"U_salida").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Datos").
      setProperty("variable","Usalida").getObject();
    // The east column: Grafica1 at the north holds the speed plot and its legend, Grafica2 in the
    // centre holds the voltage plot, and Botones at the south holds the buttons.
    Graficas = (JPanel) addElement(new ControlPanel(),"Graficas").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","east").
      setProperty("parent","consolaPrincipal").
      setProperty("layout","border").
      setProperty("size",_simulation.translateString("View.Graficas.size","\"540,200\"")).getObject();
    Grafica1 = (JPanel) addElement(new ControlPanel(),"Grafica1").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","north").
      setProperty("parent","Graficas").
      setProperty("layout","border").
      setProperty("size",_simulation.translateString("View.Grafica1.size","\"540,390\"")).getObject();
    Trazas = (JPanel) addElement(new ControlPanel(),"Trazas").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Grafica1").
      setProperty("layout","border").
      setProperty("borderType","LOWERED_ETCHED").getObject();
    // Both axes autoscale, with x starting at 0; this plot holds the two traces that follow.
    Graficas2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Graficas2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Trazas").
      setProperty("autoscaleX","true").
      setProperty("autoscaleY","true").
      setProperty("minimumX","0.0").
      setProperty("title",_simulation.translateString("View.Graficas2.title","\"Entrada vs. Salida\"")).
      setProperty("titleX",_simulation.translateString("View.Graficas2.titleX","\"Tiempo (s)\"")).
      setProperty("titleY",_simulation.translateString("View.Graficas2.titleY","\"Revoluciones  (r.p.m.)\"")).getObject();
    // Plots t against Entrada, not Rev_Entrada, in blue with a width of 3; the Azul legend label
    // describes this trace.
    Rev_Entrada2 = (InteractiveTrace) addElement(new ControlTrace(),"Rev_Entrada2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Graficas2").
      setProperty("x","t").
      setProperty("y","Entrada").
      setProperty("norepeat","true").
      setProperty("connected","true").
      setProperty("color","BLUE").
      setProperty("stroke","3").getObject();
    // Plots t against Rev_Salida in red, on the same axes as the Entrada trace.
    Rev_Salida2 = (InteractiveTrace) addElement(new ControlTrace(),"Rev_Salida2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Graficas2").
      setProperty("x","t").
      setProperty("y","Rev_Salida").
      setProperty("norepeat","true").
      setProperty("connected","true").
      setProperty("color","RED").
      setProperty("stroke","3").getObject();
    // One row of two cells, holding the Azul and Rojo labels as a colour legend for the two traces
    // above.
    Informacion = (JPanel) addElement(new ControlPanel(),"Informacion").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","south").
      setProperty("parent","Grafica1").
      setProperty("layout","GRID:1,2,0,0").
      setProperty("size",_simulation.translateString("View.Informacion.size","\"540,40\"")).
      setProperty("borderType","LOWERED_ETCHED").
      setProperty("background","WHITE").getObject();
    Azul = (JLabel) addElement(new ControlLabel(),"Azul").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Informacion").
      setProperty("text",_simulation.translateString("View.Azul.text","\"Revoluciones de Entrada (Azul)\"")).
      setProperty("alignment","CENTER").getObject();
    Rojo = (JLabel) addElement(new ControlLabel(),"Rojo").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Informacion").
      setProperty("text",_simulation.translateString("View.Rojo.text","\"Revoluciones de Salida (Rojo)\"")).
      setProperty("alignment","CENTER").getObject();
    Grafica2 = (JPanel) addElement(new ControlPanel(),"Grafica2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Graficas").
      setProperty("layout","border").
      setProperty("borderType","LOWERED_ETCHED").getObject();
    Traza = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Traza").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Grafica2").
      setProperty("autoscaleX","true").
      setProperty("autoscaleY","true").
      setProperty("minimumX","0.0").
      setProperty("title",_simulation.translateString("View.Traza.title","\"Tensi\u00f3n Salida\"")).
      setProperty("titleX",_simulation.translateString("View.Traza.titleX","\"Tiempo (s)\"")).
      setProperty("titleY",_simulation.translateString("View.Traza.titleY","\"Tensi\u00f3n de Salida  (V)\"")).getObject();
    // The only trace in the Traza plot: t against Usalida, in blue.
    Tension = (InteractiveTrace) addElement(new ControlTrace(),"Tension").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Traza").
      setProperty("x","t").
      setProperty("y","Usalida").
      setProperty("norepeat","true").
      setProperty("connected","true").
      setProperty("color","BLUE").
      setProperty("stroke","3").getObject();
    // GRID:1,3 lays out Play, Pause and Reset left to right, in the order they are added.
    Botones = (JPanel) addElement(new ControlPanel(),"Botones").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","south").
      setProperty("parent","Graficas").
      setProperty("layout","GRID:1,3,0,0").
      setProperty("size",_simulation.translateString("View.Botones.size","\"540,40\"")).getObject();
    // The action string calls a model method by name through the _model target, so renaming that
    // method in the model also means changing this string; the same holds for Pause and Reset.
    Play = (JButton) addElement(new ControlButton(),"Play").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Botones").
      setProperty("text",_simulation.translateString("View.Play.text","\"Play\"")).
      setProperty("action","_model._method_for_Play_action()").getObject();
    Pause = (JButton) addElement(new ControlButton(),"Pause").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Botones").
      setProperty("text",_simulation.translateString("View.Pause.text","\"Pause\"")).
      setProperty("action","_model._method_for_Pause_action()").getObject();
    Reset = (JButton) addElement(new ControlButton(),"Reset").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Botones").
      setProperty("text",_simulation.translateString("View.Reset.text","\"Reset\"")).
      setProperty("action","_model._method_for_Reset_action()").getObject();
  }

  /**
   * Reapplies the fixed display properties set in createControl to each element, looked up by
   * name. Then it sets all seven flags again and calls the library reset last. Parent, position,
   * layout and variable bindings are not set again here.
   */
  public void reset() {
    getElement("Main").
      setProperty("title",_simulation.translateString("View.Main.title","\"Tacogenerador\"")).
      setProperty("visible","true").
    setProperty("resizable","false");
    getElement("consolaPrincipal").
      setProperty("borderType","LINE");
    // Elements with nothing to reapply are only looked up; the returned element is not used.
    getElement("panelPrincipal");
    getElement("panelDibujo").
      setProperty("autoscaleX","false").
      setProperty("autoscaleY","false").
      setProperty("minimumX","-1.0").
      setProperty("maximumX","1.0").
      setProperty("minimumY","-1.0").
      setProperty("maximumY","1.0").
      setProperty("background","WHITE");
    getElement("Tacogenerador").
      setProperty("sizeX","1.5").
      setProperty("sizeY","1.13").
      setProperty("imageFile",_simulation.translateString("View.Tacogenerador.imageFile","\"./Imagenes_Feedback/Taco.jpg\""));
    getElement("texto").
      setProperty("x","0.3").
      setProperty("y","0.09").
      setProperty("sizeX","0.35").
      setProperty("sizeY","0.12");
    getElement("Datos").
      setProperty("size",_simulation.translateString("View.Datos.size","\"200,80\""));
    getElement("Revoluciones_Entrada").
      setProperty("text",_simulation.translateString("View.Revoluciones_Entrada.text","\"  Revoluciones de Entrada  (r.p.m.)\"")).
      setProperty("background","LIGHTGRAY");
    getElement("Rev_Entrada");
    getElement("Revoluciones_Salida").
      setProperty("text",_simulation.translateString("View.Revoluciones_Salida.text","\"  Revoluciones de Salida  (r.p.m.)\"")).
      setProperty("background","LIGHTGRAY");
    getElement("Rev_Salida");
    // This name finds the label created with the name "Usalida", not the number field bound to the
    // Usalida variable.
    getElement("Usalida").
      setProperty("text",_simulation.translateString("View.Usalida.text","\"  Usalida  (V)\"")).
      setProperty("background","LIGHTGRAY");
    getElement("U_salida");
    getElement("Graficas").
      setProperty("size",_simulation.translateString("View.Graficas.size","\"540,200\""));
    getElement("Grafica1").
      setProperty("size",_simulation.translateString("View.Grafica1.size","\"540,390\""));
    getElement("Trazas").
      setProperty("borderType","LOWERED_ETCHED");
    getElement("Graficas2").
      setProperty("autoscaleX","true").
      setProperty("autoscaleY","true").
      setProperty("minimumX","0.0").
      setProperty("title",_simulation.translateString("View.Graficas2.title","\"Entrada vs. Salida\"")).
      setProperty("titleX",_simulation.translateString("View.Graficas2.titleX","\"Tiempo (s)\"")).
      setProperty("titleY",_simulation.translateString("View.Graficas2.titleY","\"Revoluciones  (r.p.m.)\""));
    getElement("Rev_Entrada2").
      setProperty("norepeat","true").
      setProperty("connected","true").
      setProperty("color","BLUE").
      setProperty("stroke","3");
    getElement("Rev_Salida2").
      setProperty("norepeat","true").
      setProperty("connected","true").
      setProperty("color","RED").
      setProperty("stroke","3");
    getElement("Informacion").
      setProperty("size",_simulation.translateString("View.Informacion.size","\"540,40\"")).
      setProperty("borderType","LOWERED_ETCHED").
      setProperty("background","WHITE");
    getElement("Azul").
      setProperty("text",_simulation.translateString("View.Azul.text","\"Revoluciones de Entrada (Azul)\"")).
      setProperty("alignment","CENTER");
    getElement("Rojo").
      setProperty("text",_simulation.translateString("View.Rojo.text","\"Revoluciones de Salida (Rojo)\"")).
      setProperty("alignment","CENTER");
    getElement("Grafica2").
      setProperty("borderType","LOWERED_ETCHED");
    getElement("Traza").
      setProperty("autoscaleX","true").
      setProperty("autoscaleY","true").
      setProperty("minimumX","0.0").
      setProperty("title",_simulation.translateString("View.Traza.title","\"Tensi\u00f3n Salida\"")).
      setProperty("titleX",_simulation.translateString("View.Traza.titleX","\"Tiempo (s)\"")).
      setProperty("titleY",_simulation.translateString("View.Traza.titleY","\"Tensi\u00f3n de Salida  (V)\""));
    getElement("Tension").
      setProperty("norepeat","true").
      setProperty("connected","true").
      setProperty("color","BLUE").
      setProperty("stroke","3");
    getElement("Botones").
        setProperty("size",_simulation.translateString("View.Botones.size","\"540,40\""));
    getElement("Play").
      setProperty("text",_simulation.translateString("View.Play.text","\"Play\""));
    getElement("Pause").
      setProperty("text",_simulation.translateString("View.Pause.text","\"Pause\""));
    getElement("Reset").
      setProperty("text",_simulation.translateString("View.Reset.text","\"Reset\""));
    // Every flag is set again, so any variable blocked before reset is sent to the view again by
    // the next propagateValues.
    __Rev_Entrada_canBeChanged__ = true;
    __Rev_Salida_canBeChanged__ = true;
    __Usalida_canBeChanged__ = true;
    __vel_canBeChanged__ = true;
    __ten_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __Entrada_canBeChanged__ = true;
    // Called last, after the properties and flags are restored.
    super.reset();
  }

}
