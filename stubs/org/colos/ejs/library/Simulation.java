// Stand-in for the EJS runtime's simulation loop (the real library is not served by any registry).
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Holds the model and its view and runs the loop on a Swing timer: each tick runs the model a
 * number of steps forward, then updates the view.
 */
public abstract class Simulation {
  public TranslatorUtil translatorUtil;
  public VideoUtilClass videoUtil;
  public EmersionConnection eMersion;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> step());

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) {
    this.model = model;
    model.simulation = this;
  }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  /** Pauses, gives the model its initial values, runs its initialization and resets the view. */
  public void reset() {
    pause();
    model._resetModel();
    model._initialize();
    if (autoplay) play();
  }

  /** One frame: the model's steps, then a view update. */
  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._step();
    view.update();
  }

  /**
   * Copies a view edit into the model. The loop runs on the event thread, as the edits do, so the
   * read always comes before the next step; while playing, the variable is blocked until then.
   */
  public void apply(String name) {
    if (isPlaying()) view.blockVariable(name);
    view.read(name);
  }

  public void updateAfterModelAction() { view.update(); }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  /** Called once the view is set; a simulation sets its translated texts here. */
  protected void setViewLocale() {}

  public LauncherApplet initEmersion() { return model._getApplet(); }
}
