// Stand-in for the EJS runtime's model base class (the real library is not served by any registry).
package org.colos.ejs.library;

/**
 * The base of a simulation's model: the actions its code calls, each handed to the simulation.
 */
public abstract class Model {
  Simulation simulation; // set by Simulation.setModel
  private final LauncherApplet applet;

  protected Model(LauncherApplet applet) { this.applet = applet; }

  /** Gives every variable its initial value. */
  public abstract void _resetModel();

  /** Runs the model's initialization code. */
  public abstract void _initialization();

  /** Runs one step of the model's evolution. */
  public abstract void _step();

  public void _play() { simulation.play(); }

  public void _pause() { simulation.pause(); }

  public void _reset() { simulation.reset(); }

  /** Runs the initialization again and clears the traces. */
  public void _initialize() {
    _initialization();
    simulation.getView().reset();
  }

  public void _onExit() { simulation.pause(); }

  public boolean _isApplet() { return applet != null; }

  public LauncherApplet _getApplet() { return applet; }

  public int _getPreferredStepsPerDisplay() { return 1; }
}
