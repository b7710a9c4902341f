// Stand-in for the browser's applet host (no browser runs applets any more): it holds the
// parameters it is given and the window the simulation captures into it.
package org.colos.ejs.library;

import java.awt.Component;
import java.util.Map;

public class LauncherApplet {
  private final Map<String, String> parameters;
  public Component capturedWindow;

  public LauncherApplet(Map<String, String> parameters) { this.parameters = parameters; }

  public String getParameter(String name) { return parameters.get(name); }

  public void captureWindow(Model model, String name) {
    capturedWindow = (Component) model.simulation.getView().getElement(name).getObject();
  }
}
