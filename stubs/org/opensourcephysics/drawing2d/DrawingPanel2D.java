// Stand-in for the Open Source Physics 2D drawing panel (the real library is not served).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Shows the world box xmin..xmax by ymin..ymax, centred, with the same scale on both axes when
 * square. It draws its elements in order and lets the mouse drag an element by its hot spot.
 */
public class DrawingPanel2D extends JPanel {
  /** What the panel draws; one with a hot spot (in world units) can be dragged. */
  public interface Element {
    void draw(DrawingPanel2D panel, Graphics2D g);

    default double[] hotSpot() { return null; }

    default void dragTo(double x, double y) {}
  }

  private static final int GRAB_PIXELS = 6;
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;
  public final List<Element> elements = new ArrayList<>();
  private Element dragged;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        dragged = null;
        for (Element element : elements) {
          double[] spot = element.hotSpot();
          if (spot != null && Math.hypot(xToPixel(spot[0]) - event.getX(), yToPixel(spot[1]) - event.getY()) <= GRAB_PIXELS) {
            dragged = element;
          }
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (dragged != null) dragged.dragTo(xToWorld(event.getX()), yToWorld(event.getY()));
      }

      @Override
      public void mouseReleased(MouseEvent event) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  /** Pixels per world unit along x. */
  public double xScale() { return square ? Math.min(getWidth() / (xmax - xmin), getHeight() / (ymax - ymin)) : getWidth() / (xmax - xmin); }

  /** Pixels per world unit along y. */
  public double yScale() { return square ? xScale() : getHeight() / (ymax - ymin); }

  public double xToPixel(double x) { return (getWidth() - (xmax - xmin) * xScale()) / 2 + (x - xmin) * xScale(); }

  public double yToPixel(double y) { return (getHeight() - (ymax - ymin) * yScale()) / 2 + (ymax - y) * yScale(); }

  public double xToWorld(double pixel) { return xmin + (pixel - xToPixel(xmin)) / xScale(); }

  public double yToWorld(double pixel) { return ymax - (pixel - yToPixel(ymax)) / yScale(); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) element.draw(this, g);
  }
}
