/*
 * Exercises the Tacogenerador model end to end through its Swing view. start() runs the shared
 * initialization and then builds a model, which opens the view. type() writes into the input field
 * and fires Enter on the event thread. onEdt() then waits one more event-thread round, so any work
 * queued by the action has also run before the checks read the fields. assertShown() compares the
 * three number fields and the drawn text with the model's variables. The tests cover the window
 * layout, the input-to-output constraint and its page switch, the play, pause and reset cycle, the
 * description page, running as an applet and running as an embedded pane.
 */
package feedback.Tacogenerador_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import host.AppletHost;

public class TacogeneradorTest {

  private static Tacogenerador start() {
    String[] args = new String[0];
    // The shared initialization must report success before any model is built, and each test
    // checks that first.
    assertTrue(Tacogenerador._common_initialization(args));
    return new Tacogenerador(args);
  }

  private static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
    SwingUtilities.invokeAndWait(() -> {}); // the traces' points, added later on the same thread
  }

  private static void type(Tacogenerador model, String text) throws Exception {
    // Setting the text alone changes nothing. Posting the action event is what the field treats as
    // Enter, so the typed value is parsed and the field's actions run.
    onEdt(() -> { model._view.Rev_Entrada.setText(text); model._view.Rev_Entrada.postActionEvent(); });
  }

  /**
   * Values are compared as the text each field shows, not as numbers. The drawn text uses
   * String.format with the default locale, so it is checked against the model's own Usalida
   * formatted the same way.
   */
  private static void assertShown(Tacogenerador model, String input, String speed, String voltage) {
    assertEquals(input, model._view.Rev_Entrada.getText());
    assertEquals(speed, model._view.Rev_Salida.getText());
    assertEquals(voltage, model._view.U_salida.getText());
    assertEquals(String.format("%2.3f", model.Usalida), model._view.texto.text);
  }

  /**
   * Walks the tree depth first, including the root itself, and descends only through Containers.
   * Matches come in tree order, so get(0) is the first match from the top.
   */
  private static <T extends Component> List<T> find(Component root, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root)) found.add(type.cast(root));
    if (root instanceof Container) for (Component child : ((Container) root).getComponents()) found.addAll(find(child, type));
    return found;
  }

  /**
   * Checks the main window's title, exact bounds and fixed size, and that the _TOP_SECRET_ window
   * stays hidden. It also checks where the panels, the three-row grid and the plot sit in the
   * component tree.
   */
  @Test
  public void startOpensTheMainWindowBuiltAsTheViewSays() {
    TacogeneradorView view = start()._view;
    JFrame main = (JFrame) view.Main;
    assertTrue(main.isShowing());
    assertEquals("Tacogenerador", main.getTitle());
    assertEquals(new java.awt.Rectangle(11, 13, 1240, 780), main.getBounds());
    assertFalse(main.isResizable());
    assertFalse(((JFrame) view.getElement("_TOP_SECRET_").getObject()).isShowing());
    assertSame(view.panelPrincipal, view.panelDibujo.getParent());
    assertSame(view.Datos, view.U_salida.getParent());
    assertEquals(3, ((GridLayout) view.Datos.getLayout()).getRows());
    assertSame(view.Botones, view.Reset.getParent());
    assertEquals("Tensi\u00f3n Salida", view.Traza.chart.getTitle().getText());
    assertNotNull(view.Tacogenerador.image);
  }

  /**
   * Each typed number updates both outputs. An input of -4000 gives the negatives of the values
   * that 5000 gives.
   */
  @Test
  public void typedInputGivesTheOutputSpeedAndVoltage() throws Exception {
    Tacogenerador model = start();
    type(model, "1500");
    assertShown(model, "1500", "50", "4.05");
    type(model, "5000");
    assertShown(model, "5000", "113.333", "9.18");
    type(model, "-4000");
    assertShown(model, "-4000", "-113.333", "-9.18");
    // Text that is not a number is rejected. The field is rewritten with the last accepted value,
    // and the model variable keeps -4000.
    type(model, "abc");
    assertShown(model, "-4000", "-113.333", "-9.18");
    assertEquals(-4000, model.Rev_Entrada, 0);
  }

  @Test
  public void disabledPagesStopTheirConstraints() throws Exception {
    Tacogenerador model = start();
    // While the page is off, its constraint does not run on input, so both outputs stay at 0.
    model._setPageEnabled("RelacionRevoluciones", false);
    type(model, "1500");
    assertShown(model, "1500", "0", "0");
    model._setPageEnabled("RelacionRevoluciones", true);
    type(model, "1500");
    assertShown(model, "1500", "50", "4.05");
    // The message for an unknown page goes to System.out. It is captured here, and the original
    // stream is put back in the finally block even if the call throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try { model._setPageEnabled("NoPage", false); } finally { System.setOut(out); }
    assertTrue(printed.toString().contains("Page not found: NoPage"));
  }

  @Test
  public void playPauseAndResetRunTimeAndThePlots() throws Exception {
    Tacogenerador model = start();
    TacogeneradorView view = model._view;
    type(model, "1500");
    // Runs the clock for about 700 ms of wall time. Only a lower bound on t is checked, because
    // the number of timer ticks depends on the machine.
    onEdt(view.Play::doClick);
    Thread.sleep(700);
    onEdt(view.Pause::doClick);
    double t = model.t;
    assertTrue(t > 0.1);
    // Time must land on a whole number of 0.05 steps. IEEEremainder gives a value near 0 on either
    // side, so a t slightly above or slightly below a multiple of 0.05 both pass.
    assertEquals(0, Math.IEEEremainder(t, 0.05), 1e-9);
    // No steps run after a pause, so t must not change at all.
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
    // Each trace gains one point per view update, and its largest x must equal the current time.
    for (InteractiveTrace trace : new InteractiveTrace[] { view.Rev_Entrada2, view.Rev_Salida2, view.Tension }) {
      assertTrue(trace.series.getItemCount() > 2);
      assertEquals(t, trace.series.getMaxX(), 1e-9);
    }
    // With the input held at 1500, the output traces peak at 50 and 4.05, the same values the
    // typed case gives.
    assertEquals(50, view.Rev_Salida2.series.getMaxY(), 1e-9);
    assertEquals(4.05, view.Tension.series.getMaxY(), 1e-9);
    // Reset sets time to zero and clears the traces. The one point left comes from the update at t
    // = 0, and the input keeps its typed 1500.
    onEdt(view.Reset::doClick);
    assertEquals(0, model.t, 0);
    assertEquals(1, view.Rev_Entrada2.series.getItemCount());
    assertEquals(1500, view.Rev_Entrada2.series.getY(0).doubleValue(), 0);
  }

  /**
   * The description window opens on start. If no showing frame has that title, page stays null and
   * the width check throws.
   */
  @Test
  public void descriptionPageOpensWithTheModelInItsLocale() throws Exception {
    Tacogenerador model = start();
    JFrame page = null;
    for (Frame frame : Frame.getFrames()) if ("Descripcion".equals(frame.getTitle()) && frame.isShowing()) page = (JFrame) frame;
    assertEquals(673, page.getWidth());
    assertTrue(find(page, JEditorPane.class).get(0).getText().contains("Play"));
    // Page info is looked up by page name and locale, and the Spanish page's title is
    // "Descripcion".
    assertEquals("Descripcion", Tacogenerador._getHtmlPageClassInfo("Descripcion", LocaleItem.getLocaleItem("es")).title());
    // Switching to English rebuilds the description page, but the main window title and the page's
    // visibility stay as they were.
    model._simulation.setLocaleItem(LocaleItem.getLocaleItem("en"), false);
    assertEquals("Tacogenerador", ((JFrame) model._view.Main).getTitle());
    assertTrue(page.isShowing());
  }

  @Test
  public void appletRunsInTheHostUntilItStops() throws Exception {
    TacogeneradorApplet applet = (TacogeneradorApplet) AppletHost.open(TacogeneradorApplet.class.getName(), "locale=es",
        "moodle_upload_file=f", "ejsapp_id=1", "user_id=2", "context_id=3", "language=es", "username=u");
    Tacogenerador model = (Tacogenerador) applet._model;
    // When hosted as an applet, the view's content sits inside the applet and the main frame stays
    // hidden.
    assertTrue(SwingUtilities.isDescendingFrom(model._view.Play, applet));
    assertFalse(((JFrame) model._view.Main).isShowing());
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    assertNotNull(model._simulation.moodle);
    onEdt(model._view.Play::doClick);
    Thread.sleep(300);
    // Stopping the applet halts the run, and a later play call must not advance time.
    onEdt(applet::stop);
    double t = model.t;
    assertTrue(t > 0);
    model._play();
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
  }

  @Test
  public void modelPaneRunsTheModelInAnotherWindow() throws Exception {
    // The pane comes out of a window that stays hidden, so it can be moved into another frame.
    JComponent pane = Tacogenerador.getModelPane(new String[0], new JFrame());
    assertFalse(SwingUtilities.getWindowAncestor(pane).isVisible());
    JFrame frame = new JFrame("Host");
    frame.add(pane);
    frame.setSize(1240, 780);
    frame.setVisible(true);
    PlottingPanel2D plot = find(pane, PlottingPanel2D.class).get(0);
    // Counts the points in the first series before Play, so the check below can see that the run
    // added more.
    int points = plot.chart.getXYPlot().getDataset().getItemCount(0);
    onEdt(find(pane, JButton.class).stream().filter(b -> "Play".equals(b.getText())).findFirst().get()::doClick);
    Thread.sleep(300);
    // One more event-thread round, so the points queued by the last steps are in the dataset
    // before it is counted.
    onEdt(() -> {});
    assertTrue(plot.chart.getXYPlot().getDataset().getItemCount(0) > points);
  }
}
