// Stand-in for the link to an eMersion server (no such server can be had here): it only keeps
// the address that the applet's parameter gives.
package org.colos.ejs.library;

public class EmersionConnection {
  public final String url;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    url = applet.getParameter("eMersionURL");
  }
}
