// Stand-in for the EJS runtime's arrow element (the real library is not served by any registry).
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

/** An arrow at (x,y) of sizex by sizey; dragging its head sets sizex and sizey and runs the dragaction. */
public class ControlArrow extends ControlElement {
  private final InteractiveArrow arrow = new InteractiveArrow();

  public ControlArrow() { arrow.onDrag = (sizex, sizey) -> userChanged("dragaction", "sizex", sizex, "sizey", sizey); }

  @Override
  public Object getObject() { return arrow; }

  @Override
  protected void setValue(String name, Object value) {
    super.setValue(name, value);
    switch (name) {
      case "x": arrow.x = number(value); break;
      case "y": arrow.y = number(value); break;
      case "sizex": arrow.sizex = number(value); break;
      case "sizey": arrow.sizey = number(value); break;
      case "scalex": arrow.scalex = number(value); break;
      case "scaley": arrow.scaley = number(value); break;
      case "visible": arrow.visible = bool(value); break;
      case "enabled": arrow.enabled = bool(value); break;
      case "color": arrow.color = color(value); break;
      case "secondaryColor": arrow.secondaryColor = color(value); break;
      default:
    }
  }
}
