/*
 * Each test builds a new model, whose constructor also creates its simulation, then drives the
 * program the way a user would: through button clicks, slider values, mouse events and simulation
 * steps, all run on the Swing event thread. It then checks the model's fields, the view's elements
 * and the painted pixels. The model under test is kept in one field so that closeWindow can pause
 * the loop and dispose of the window after every test.
 */
package users.br.ahmed.prismdispersion_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.LauncherApplet;
import org.junit.After;
import org.junit.Test;

/** What the program does, run through the model, its simulation and its view as main joins them. */
public class prismdispersionTest {
  /**
   * Each test must assign its model here; closeWindow reads this field to stop the timer and close
   * that model's window.
   */
  private prismdispersion model;

  @After
  public void closeWindow() throws Exception {
    // Pausing first stops the Swing timer, so no later tick steps the model or updates a view
    // whose frame is already disposed.
    if (model != null) onEdt(() -> { model._simulation.pause(); ((JFrame) model._view.Frame).dispose(); });
  }

  /**
   * invokeAndWait returns only once the action has finished, so assertions made afterwards see all
   * of its effects.
   */
  private static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  private void steps(int count) throws Exception {
    // Runs on the event thread, the same thread as the timer's ticks, so these steps never overlap
    // a tick.
    onEdt(() -> { for (int i = 0; i < count; i++) model._simulation.step(); });
  }

  /** Plays, then runs the loop until every ray has left the prism; the traces are drawn. */
  private void playThroughPrism() throws Exception {
    onEdt(model._view.twoStateButton::doClick);
    // 200 steps of dt 0.05 make 10 time units; at up to v0 = 4 a ray covers about 40 units, twice
    // the 20-unit view width, so every ray is past the prism. The timer may add further ticks
    // meanwhile.
    steps(200);
  }

  /** Pixels of the drawing that show a coloured trace. */
  private int colouredPixels() throws Exception {
    // Paints the panel at its current size into an off-screen image, so the test can count pixels
    // without reading the screen.
    BufferedImage image = new BufferedImage(model._view.DrawingPanel.getWidth(), model._view.DrawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> model._view.DrawingPanel.paint(image.getGraphics()));
    int count = 0;
    for (int px = 0; px < image.getWidth(); px++) {
      for (int py = 0; py < image.getHeight(); py++) {
        Color c = new Color(image.getRGB(px, py));
        // White, grey and black have a channel spread of 0, so only saturated colours count; for
        // example, red (255,0,0) has a spread of 255.
        if (Math.max(c.getRed(), Math.max(c.getGreen(), c.getBlue())) - Math.min(c.getRed(), Math.min(c.getGreen(), c.getBlue())) > 100) count++;
      }
    }
    return count;
  }

  private void drag(double fromX, double fromY, double toX, double toY) throws Exception {
    var panel = model._view.DrawingPanel;
    // Converts world coordinates to the nearest pixel, so a position can be missed by up to half a
    // pixel.
    int[] from = {(int) Math.round(panel.xToPixel(fromX)), (int) Math.round(panel.yToPixel(fromY))};
    int[] to = {(int) Math.round(panel.xToPixel(toX)), (int) Math.round(panel.yToPixel(toY))};
    onEdt(() -> {
      // A press, one drag carrying the held-button mask, and a release, all at fixed pixel
      // positions.
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, from[0], from[1], 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, to[0], to[1], 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, to[0], to[1], 1, false, MouseEvent.BUTTON1));
    });
  }

  private void assertRaysAtSource() {
    for (int i = 0; i < model.nt; i++) {
      assertEquals(model.x0, model.x[i], 1e-12);
      assertEquals(model.y0, model.y[i], 1e-12);
      assertEquals(0, model.stage[i]);
    }
    assertEquals(0, model.t, 0);
  }

  @Test
  public void startOpensTheFrameWithTheViewsDefaultTextsAndTheModelsValues() {
    model = new prismdispersion();
    JFrame frame = (JFrame) model._view.Frame;
    assertTrue(frame.isVisible());
    assertEquals("Frame", frame.getTitle());
    assertEquals(550, frame.getWidth());
    assertEquals(295, frame.getHeight());
    assertSame(model._view.DrawingPanel.getParent(), frame.getContentPane());
    assertSame(model._view.Panel, model._view.reset.getParent());
    assertEquals(model.px[1], model._view.prism.x[1], 0);
    assertEquals(model.x0, model._view.Particle.x, 0);
    assertEquals(model.vx0, model._view.V0.sizex, 0);
    assertTrue(model._view.V0.visible);
    // A slider value of 714 gives 10 + 70*714/1000 = 59.98 degrees, which is why the tolerance is
    // 0.1.
    assertEquals(60, model._view.Slidercta.getDoubleValue(), 0.1);
    assertEquals("apex angle 60\u00ba", ((TitledBorder) model._view.Slidercta.getBorder()).getTitle());
  }

  @Test
  public void playBendsEachRayBySnellsLawAndFansTheColours() throws Exception {
    model = new prismdispersion();
    double apex = Math.toRadians(model.ctaa);
    // The dot product of the ray's direction with the left face's normal (cos(A/2), -sin(A/2)); at
    // 60 degrees and 18 degrees it is 0.669, which gives about 48 degrees of incidence.
    double incidence = Math.acos(Math.cos(apex / 2) * model.vx0 / model.v0 - Math.sin(apex / 2) * model.vy0 / model.v0);
    playThroughPrism();
    assertTrue(model._simulation.isPlaying());
    assertFalse(model._view.V0.visible);
    double previous = 0;
    for (int i = 0; i < model.nt; i++) {
      assertEquals(2, model.stage[i]);
      assertEquals(model.clr[i], model.clr2[i]);
      assertEquals(model.v0, Math.hypot(model.vx[i], model.vy[i]), 1e-9);
      // The angle at the second face is the apex angle minus the refracted angle, and the
      // deviation is i1 + i2 - A.
      double inside = apex - Math.asin(Math.sin(incidence) / model.n[i]);
      double expected = incidence + Math.asin(model.n[i] * Math.sin(inside)) - apex;
      // Measured clockwise from the source's direction, so a ray turned further downward gives a
      // larger value.
      double deviation = Math.atan2(model.vy0, model.vx0) - Math.atan2(model.vy[i], model.vx[i]);
      assertEquals(expected, deviation, 1e-9);
      // The refractive index rises with i, from red to violet, so each colour must be bent further
      // than the one before.
      assertTrue(deviation > previous);
      previous = deviation;
    }
    assertTrue(colouredPixels() > 0);
  }

  @Test
  public void pauseStopsTheRaysAndShowsTheArrow() throws Exception {
    model = new prismdispersion();
    onEdt(model._view.twoStateButton::doClick);
    // Waits long enough for timer ticks to move the rays before the second click pauses them.
    Thread.sleep(300);
    onEdt(model._view.twoStateButton::doClick);
    double[] x = model.x.clone();
    assertTrue(x[0] > model.x0);
    Thread.sleep(300);
    assertTrue(model._simulation.isPaused());
    assertEquals(x[0], model.x[0], 0);
    assertTrue(model._view.V0.visible);
  }

  @Test
  public void resetRestoresTheInitialStateAndEmptiesTheTraces() throws Exception {
    model = new prismdispersion();
    playThroughPrism();
    // Changed so that the test can show reset restoring x0 from _resetModel.
    model.x0 = 0;
    onEdt(model._view.reset::doClick);
    assertTrue(model._simulation.isPaused());
    assertEquals(-9, model.x0, 0);
    assertRaysAtSource();
    assertEquals(Color.white, model.clr2[0]);
    assertEquals(0, colouredPixels());
  }

  @Test
  public void clearEmptiesTheTracesAndLeavesTheRays() throws Exception {
    model = new prismdispersion();
    playThroughPrism();
    onEdt(model._simulation::pause);
    double[] x = model.x.clone();
    onEdt(model._view.clear::doClick);
    assertEquals(0, colouredPixels());
    // Clear empties only the traces: ray 3 keeps its place and remains past the prism.
    assertEquals(x[3], model.x[3], 0);
    assertEquals(2, model.stage[3]);
  }

  @Test
  public void sliderSetsTheApexAngleAndRestartsTheRays() throws Exception {
    model = new prismdispersion();
    steps(20);
    onEdt(() -> model._view.Slidercta.setValue(500)); // 10 + 70 * 500/1000 = 45 degrees
    assertEquals(45, model.ctaa, 1e-9);
    // For each side, atan2 of its horizontal run over its vertical run gives half the apex angle;
    // the two halves add up to the whole angle.
    double left = Math.atan2(model.px[1] - model.px[0], model.py[1] - model.py[0]);
    double right = Math.atan2(model.px[2] - model.px[1], model.py[1] - model.py[2]);
    assertEquals(Math.toRadians(45), left + right, 1e-9);
    assertRaysAtSource();
    assertEquals("apex angle 45\u00ba", ((TitledBorder) model._view.Slidercta.getBorder()).getTitle());
  }

  @Test
  public void draggingTheSourceMovesItAndRestartsTheRays() throws Exception {
    model = new prismdispersion();
    steps(20);
    drag(model.x0, model.y0, -7, 1);
    // Tolerance 0.1 allows for the pixel rounding in drag.
    assertEquals(-7, model.x0, 0.1);
    assertEquals(1, model.y0, 0.1);
    assertEquals(model.x0, model._view.V0.x, 0);
    assertRaysAtSource();
  }

  @Test
  public void draggingTheArrowsHeadTurnsTheLightAndKeepsItsSpeed() throws Exception {
    model = new prismdispersion();
    steps(20);
    // With scale 0.5 and vx0 = 4cos(18) = 3.80, the arrow's head lies 1.9 units to the right of
    // the source.
    double headX = model.x0 + model.vx0 * model.scale, headY = model.y0 + model.vy0 * model.scale;
    // A target offset of (+1,+1) points at 45 degrees; the drag action rescales the velocity back
    // to v0.
    drag(headX, headY, model.x0 + 1, model.y0 + 1);
    assertEquals(model.v0, Math.hypot(model.vx0, model.vy0), 1e-9);
    assertEquals(Math.PI / 4, Math.atan2(model.vy0, model.vx0), 0.1);
    assertEquals(model.vx0, model.vx[0], 0);
    assertRaysAtSource();
  }

  @Test
  public void theArrowCannotBeDraggedWhilePlaying() throws Exception {
    model = new prismdispersion();
    onEdt(model._view.twoStateButton::doClick);
    double vx0 = model.vx0;
    drag(model.x0 + model.vx0 * model.scale, model.y0 + model.vy0 * model.scale, model.x0, model.y0 + 1);
    // While playing, the test expects the drag to leave vx0 unchanged.
    assertEquals(vx0, model.vx0, 0);
  }

  @Test
  public void closingTheWindowStopsTheSimulation() throws Exception {
    model = new prismdispersion();
    model._view.getElement("Frame").setProperty("exit", "false"); // the test's JVM must not end
    onEdt(model._view.twoStateButton::doClick);
    JFrame frame = (JFrame) model._view.Frame;
    onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    // Closing the window is expected to stop the timer.
    assertTrue(model._simulation.isPaused());
  }

  @Test
  public void aSteepPrismWithAHighIndexReflectsTheRayInside() throws Exception {
    model = new prismdispersion();
    java.util.Arrays.fill(model.n, 2.0); // critical angle 30 degrees: every ray is reflected at the second face
    onEdt(() -> model._view.Slidercta.setValue(1000)); // 80 degrees
    boolean reflected = false;
    for (int k = 0; k < 200 && !reflected; k++) {
      double vx = model.vx[0], vy = model.vy[0];
      int stage = model.stage[0];
      steps(1);
      // A reflection keeps the ray inside the glass (stage 1 before and after the step) but turns
      // it, so the cross product of the old and new velocities is nonzero.
      reflected = stage == 1 && model.stage[0] == 1 && Math.abs(vx * model.vy[0] - vy * model.vx[0]) > 1e-9;
    }
    assertTrue(reflected);
    // Inside glass of index 2 the ray's speed is v0/2.
    assertEquals(model.v0 / 2, Math.hypot(model.vx[0], model.vy[0]), 1e-9);
    assertTrue(model.y[0] > model.y1 && model.y[0] < model.y2);
    // At height y the prism's half-width is (y2 - y)/m, so the ray must lie within it.
    assertTrue(Math.abs(model.x[0] - model.px[1]) < (model.y2 - model.y[0]) / model.m);
  }

  @Test
  public void anAppletHostGetsTheWindowAndAnEmersionConnectionOnlyWithItsUrl() {
    // A host that has an eMersionURL parameter; the second model uses a host with no parameters.
    LauncherApplet applet = new LauncherApplet(Map.of("eMersionURL", "lab"));
    model = new prismdispersion(applet);
    assertSame(model._view.Frame, applet.capturedWindow);
    assertSame(applet, model._simulation.initEmersion());
    assertEquals("lab", model._simulation.eMersion.url);
    ((JFrame) model._view.Frame).dispose();

    model = new prismdispersion(new LauncherApplet(Map.of()));
    model._simulation.initEmersion();
    assertNull(model._simulation.eMersion);
  }
}
