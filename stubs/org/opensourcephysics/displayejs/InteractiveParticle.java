// Stand-in for the Open Source Physics interactive particle (the real library is not served).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.function.BiConsumer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An ellipse of sizex by sizey around (x,y); when enabled, dragging it moves its centre. */
public class InteractiveParticle implements DrawingPanel2D.Element {
  public double x, y, sizex, sizey;
  public boolean enabled;
  public Color color = Color.BLUE, secondaryColor = Color.BLACK;
  public BiConsumer<Double, Double> onDrag;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double width = sizex * panel.xScale(), height = sizey * panel.yScale();
    Ellipse2D shape = new Ellipse2D.Double(panel.xToPixel(x) - width / 2, panel.yToPixel(y) - height / 2, width, height);
    g.setColor(color);
    g.fill(shape);
    g.setColor(secondaryColor);
    g.draw(shape);
  }

  @Override
  public double[] hotSpot() { return enabled ? new double[] {x, y} : null; }

  @Override
  public void dragTo(double x, double y) { onDrag.accept(x, y); }
}
