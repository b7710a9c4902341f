// Stand-in for the EJS runtime's particle element (the real library is not served by any registry).
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle at (x,y); dragging it sets x and y and runs the dragaction. */
public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  public ControlParticle() { particle.onDrag = (x, y) -> userChanged("dragaction", "x", x, "y", y); }

  @Override
  public Object getObject() { return particle; }

  @Override
  protected void setValue(String name, Object value) {
    super.setValue(name, value);
    switch (name) {
      case "x": particle.x = number(value); break;
      case "y": particle.y = number(value); break;
      case "sizex": particle.sizex = number(value); break;
      case "sizey": particle.sizey = number(value); break;
      case "enabled": particle.enabled = bool(value); break;
      case "color": particle.color = color(value); break;
      case "secondaryColor": particle.secondaryColor = color(value); break;
      default:
    }
  }
}
