// Stand-in for the Open Source Physics interactive polygon (the real library is not served).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A polygon through the points (x[i],y[i]), filled with its colour. */
public class InteractivePoligon implements DrawingPanel2D.Element {
  public double[] x = {}, y = {};
  public Color color = Color.BLUE;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Path2D path = new Path2D.Double();
    for (int i = 0; i < x.length; i++) {
      if (i == 0) path.moveTo(panel.xToPixel(x[i]), panel.yToPixel(y[i]));
      else path.lineTo(panel.xToPixel(x[i]), panel.yToPixel(y[i]));
    }
    path.closePath();
    g.setColor(color);
    g.fill(path);
  }
}
