// Stand-in for the EJS runtime's polygon element (the real library is not served by any registry).
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/** A polygon through the points of its x and y arrays; the stand-in never drags it. */
public class ControlPoligon extends ControlElement {
  private final InteractivePoligon poligon = new InteractivePoligon();

  @Override
  public Object getObject() { return poligon; }

  @Override
  protected void setValue(String name, Object value) {
    super.setValue(name, value);
    switch (name) {
      case "x": poligon.x = (double[]) value; break;
      case "y": poligon.y = (double[]) value; break;
      case "color": poligon.color = color(value); break;
      default:
    }
  }
}
