// Stand-in for the Open Source Physics set of traces (the real library is not served).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A number of traces, each a list of points. A point added while connected is joined to the one
 * before it by a line in the colour it was added with.
 */
public class TraceSet implements DrawingPanel2D.Element {
  private record Point(double x, double y, Color color, boolean connected) {}

  private final List<List<Point>> traces = new ArrayList<>();

  /** Adds (x[i],y[i]) in colors[i] to each of the first number traces. */
  public synchronized void addPoints(int number, double[] x, double[] y, Color[] colors, boolean connected) {
    while (traces.size() < number) traces.add(new ArrayList<>());
    for (int i = 0; i < number; i++) traces.get(i).add(new Point(x[i], y[i], colors[i], connected));
  }

  public synchronized void clear() { traces.clear(); }

  @Override
  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    for (List<Point> trace : traces) {
      for (int k = 1; k < trace.size(); k++) {
        Point from = trace.get(k - 1), to = trace.get(k);
        if (!to.connected()) continue;
        g.setColor(to.color());
        g.draw(new Line2D.Double(panel.xToPixel(from.x()), panel.yToPixel(from.y()), panel.xToPixel(to.x()), panel.yToPixel(to.y())));
      }
    }
  }
}
