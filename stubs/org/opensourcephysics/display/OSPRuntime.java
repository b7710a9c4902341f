// Stand-in for the Open Source Physics runtime flags (the real library is not served).
package org.opensourcephysics.display;

public class OSPRuntime {
  public static boolean appletMode = false;
}
