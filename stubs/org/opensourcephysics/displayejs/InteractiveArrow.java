// Stand-in for the Open Source Physics interactive arrow (the real library is not served).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.function.BiConsumer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An arrow from (x,y) with components sizex*scalex, sizey*scaley; when visible and enabled,
 * dragging its head changes its components.
 */
public class InteractiveArrow implements DrawingPanel2D.Element {
  private static final double HEAD_PIXELS = 8;
  public double x, y, sizex, sizey, scalex = 1, scaley = 1;
  public boolean visible = true, enabled;
  public Color color = Color.BLACK, secondaryColor = Color.BLACK;
  public BiConsumer<Double, Double> onDrag;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    double x0 = panel.xToPixel(x), y0 = panel.yToPixel(y);
    double x1 = panel.xToPixel(x + sizex * scalex), y1 = panel.yToPixel(y + sizey * scaley);
    double angle = Math.atan2(y1 - y0, x1 - x0);
    g.setColor(color);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    g.setColor(secondaryColor);
    for (double side : new double[] {-0.5, 0.5}) {
      g.draw(new Line2D.Double(x1, y1, x1 - HEAD_PIXELS * Math.cos(angle + side), y1 - HEAD_PIXELS * Math.sin(angle + side)));
    }
  }

  @Override
  public double[] hotSpot() { return visible && enabled ? new double[] {x + sizex * scalex, y + sizey * scaley} : null; }

  /** The head goes to (x,y): the components become the new length over the scales. */
  @Override
  public void dragTo(double x, double y) { onDrag.accept((x - this.x) / scalex, (y - this.y) / scaley); }
}
