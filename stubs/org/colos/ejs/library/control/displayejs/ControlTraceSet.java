// Stand-in for the EJS runtime's trace set element (the real library is not served by any registry).
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import java.util.Arrays;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/** elementnumber traces; each view update adds the point (x[i],y[i]) in color[i] to trace i. */
public class ControlTraceSet extends ControlElement {
  private final TraceSet traces = new TraceSet();

  @Override
  public Object getObject() { return traces; }

  @Override
  public void update() {
    Color[] colors = Arrays.stream((Object[]) values.get("color")).map(ControlElement::color).toArray(Color[]::new);
    traces.addPoints((int) number(values.get("elementnumber")), (double[]) values.get("x"), (double[]) values.get("y"),
        colors, bool(values.get("connected")));
  }
}
