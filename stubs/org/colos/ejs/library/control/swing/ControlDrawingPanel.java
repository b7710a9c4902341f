// Stand-in for the EJS runtime's drawing panel element (the real library is not served).
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A panel showing the box minimumX..maximumX by minimumY..maximumY; it draws its children. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void setValue(String name, Object value) {
    super.setValue(name, value);
    switch (name) {
      case "minimumX": panel.xmin = number(value); break;
      case "maximumX": panel.xmax = number(value); break;
      case "minimumY": panel.ymin = number(value); break;
      case "maximumY": panel.ymax = number(value); break;
      case "square": panel.square = bool(value); break;
      default:
    }
  }

  @Override
  protected void addChild(ControlElement child) {
    panel.elements.add((DrawingPanel2D.Element) child.getObject());
  }

  @Override
  public void update() { panel.repaint(); }
}
