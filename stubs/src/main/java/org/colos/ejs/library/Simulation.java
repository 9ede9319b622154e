// Stand-in for the EJS library's Simulation: runs a model and updates its view.
package org.colos.ejs.library;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection moodle;

  private record Page(String name, JFrame window, boolean visible) {}

  private final Timer timer = new Timer(50, e -> step());
  private final List<Page> pages = new ArrayList<>();
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay, ended;

  public static void setPathToLibrary(String path) {}

  public static String getEjsString(String key) {
    try { return ResourceBundle.getBundle("org.colos.ejs.library.ejs_res").getString(key); }
    catch (MissingResourceException exc) { return key; }
  }

  public void setUnderEjs(boolean underEjs) {}
  public void setCodebase(URL codebase) {}
  public void processArguments(String[] args) {}

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { if (!ended) timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }
  public void setEnded() { ended = true; }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void initialize() {
    pause();
    model._initializeModel();
    model._updateModel();
    view.initialize();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public LauncherApplet initMoodle() { return model._getApplet(); }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean flag) {
    localeItem = item;
    setViewLocale();
    recreateDescriptionPanel();
  }

  protected void setViewLocale() {}

  public String translateString(String key, String defaultValue) {
    return Model.__translatorUtil.translate(localeItem, key, defaultValue);
  }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    JFrame window = new JFrame(EjsControl.screenConfiguration());
    window.setSize(width, height);
    pages.add(new Page(name, window, visible));
  }

  public void recreateDescriptionPanel() {
    for (Page page : pages) {
      HtmlPageInfo info = model._getHtmlPageInfo(page.name, localeItem);
      URL url = info == null ? null : ResourceLoader.getResource(info.link());
      if (url == null) continue;
      try (InputStream in = url.openStream()) {
        JEditorPane text = new JEditorPane("text/html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        text.setEditable(false);
        page.window.setContentPane(new JScrollPane(text));
      } catch (IOException exc) {
        exc.printStackTrace();
        continue;
      }
      page.window.setTitle(info.title());
      ControlWindow.showWindow(page.window, page.visible);
    }
  }
}
