// Stand-in for the EJS runtime's view interface (the real library is not served by any registry).
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** What the simulation calls on its view. */
public interface View {
  void update();

  void reset();

  void read(String name);

  void blockVariable(String name);

  ControlElement getElement(String name);
}
