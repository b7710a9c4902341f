package users.br.ahmed.prismdispersion_pkg;

import java.awt.Color;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * The model of the simulation: white light from a point source is split by a glass prism into
 * its colours. Each ray moves in a straight line and bends by Snell's law where it crosses a side.
 */
class prismdispersion extends Model {

  public prismdispersionSimulation _simulation = null;
  public prismdispersionView _view = null;

  public static void main (String[] _args) {
    new prismdispersion();
  }

  public prismdispersion () { this(null); }

  public prismdispersion (LauncherApplet _applet) {
    super(_applet);
    _simulation = new prismdispersionSimulation(this,null,null,null,false);
  }

  // Variables
  public double range; // half width of the view
  public double xmin, xmax, ymin, ymax;
  public double t, dt;
  public double size; // size of the source
  public double zero;
  public int nt; // number of rays, one per colour
  public double[] x, y; // positions of the rays
  public double[] n; // refractive index of the glass for each colour
  public Object[] clr; // colour of each ray
  public Object[] clr2; // colour of each trace: white until the ray enters the glass
  public double[] vx, vy, v; // velocity and speed of the rays
  public int[] stage; // 0 before the prism, 1 inside, 2 after
  public double x0, y0; // the source
  public double v0, vx0, vy0; // speed and velocity of the light leaving the source
  public String l_play, l_pause, l_reset, l_init, label, l_step;
  public String l_cta; // format of the angle
  public double cta; // apex angle in radians
  public double y1, y2; // heights of the base and the apex of the prism
  public double x1, m, x2; // ends of the base and slope of the sides
  public double[] px, py; // vertices of the prism
  public double ctaa; // apex angle in degrees
  public double scale; // scale of the arrow

  public void _resetModel () {
    range = 10;
    xmin = -range;
    xmax = range;
    ymin = -range/2;
    ymax = range/2;
    t = 0;
    dt = 0.05;
    size = 0.5;
    zero = 0;
    nt = 7;
    x = new double[nt];
    y = new double[nt];
    n = new double[nt];
    clr = new Object[nt];
    clr2 = new Object[nt];
    vx = new double[nt];
    vy = new double[nt];
    v = new double[nt];
    stage = new int[nt];
    for (int i=0; i<nt; i++) {
      n[i] = 1.45 + 0.2*i/(nt-1); // from red to violet
      clr[i] = Color.getHSBColor(0.75f*i/(nt-1),1,1);
    }
    x0 = -9;
    y0 = -2.2;
    v0 = 4;
    vx0 = v0*Math.cos(Math.toRadians(18));
    vy0 = v0*Math.sin(Math.toRadians(18));
    l_play = "Play";
    l_pause = "Pause";
    l_reset = "Reset";
    l_init = "Initialize";
    label = "";
    l_step = "Step";
    l_cta = "'apex angle '0'\u00ba'";
    y1 = -4;
    y2 = 4;
    px = new double[3];
    py = new double[3];
    ctaa = 60;
    scale = 0.5;
  }

  public void _initialization () {
    cta = Math.toRadians(ctaa);
    m = 1/Math.tan(cta/2);
    x1 = -(y2-y1)/m;
    x2 = (y2-y1)/m;
    px[0] = x1; py[0] = y1;
    px[1] = (x1+x2)/2; py[1] = y2;
    px[2] = x2; py[2] = y1;
    for (int i=0; i<nt; i++) {
      x[i] = x0;
      y[i] = y0;
      vx[i] = vx0;
      vy[i] = vy0;
      v[i] = v0;
      stage[i] = 0;
      clr2[i] = Color.white;
    }
    t = 0;
  }

  public void _step () {
    for (int i=0; i<nt; i++) {
      if (stage[i]<2) crossSides(i);
      else {
        x[i] += vx[i]*dt;
        y[i] += vy[i]*dt;
      }
    }
    t += dt;
  }

  /** Moves ray i one step; where it crosses a side of the prism it enters, leaves or is reflected. */
  private void crossSides (int i) {
    double dx = vx[i]*dt, dy = vy[i]*dt, first = 2;
    int side = -1;
    for (int k=0; k<3; k++) { // side k goes from vertex k to the next one
      double ex = px[(k+1)%3]-px[k], ey = py[(k+1)%3]-py[k];
      double cross = dx*ey-dy*ex;
      if (cross==0) continue;
      double s = ((px[k]-x[i])*ey-(py[k]-y[i])*ex)/cross; // part of the step before the side
      double u = ((px[k]-x[i])*dy-(py[k]-y[i])*dx)/cross; // place along the side
      if (s>1e-9 && s<=1 && u>=0 && u<=1 && s<first) { first = s; side = k; }
    }
    if (side<0) {
      x[i] += dx;
      y[i] += dy;
      return;
    }
    x[i] += first*dx;
    y[i] += first*dy;
    double ex = px[(side+1)%3]-px[side], ey = py[(side+1)%3]-py[side], length = Math.hypot(ex,ey);
    double nx = ey/length, ny = -ex/length; // normal of the side
    double ux = vx[i]/v[i], uy = vy[i]/v[i]; // direction of the ray
    double cos1 = -(ux*nx+uy*ny);
    if (cos1<0) { nx = -nx; ny = -ny; cos1 = -cos1; } // the normal faces the ray
    double ratio = stage[i]==0 ? 1/n[i] : n[i]; // n1/n2
    double cos2Squared = 1-ratio*ratio*(1-cos1*cos1); // cos^2 of the refracted angle
    if (cos2Squared<0) { // total internal reflection: the ray stays in the glass
      ux += 2*cos1*nx;
      uy += 2*cos1*ny;
    }
    else { // n1 sin(a1) = n2 sin(a2)
      double along = ratio*cos1-Math.sqrt(cos2Squared); // how far the ray turns along the normal
      ux = ratio*ux+along*nx;
      uy = ratio*uy+along*ny;
      stage[i]++;
      v[i] = stage[i]==1 ? v0/n[i] : v0;
      if (stage[i]==1) clr2[i] = clr[i];
    }
    vx[i] = v[i]*ux;
    vy[i] = v[i]*uy;
    x[i] += (1-first)*vx[i]*dt;
    y[i] += (1-first)*vy[i]*dt;
  }

  public void _method_for_reset_action () {
    _reset();
  }

  public void _method_for_clear_action () {
    _view.resetTraces();
  }

  public void _method_for_twoStateButton_actionOn () {
    _play();
  }

  public void _method_for_twoStateButton_actionOff () {
    _pause();
  }

  public void _method_for_Slidercta_dragaction () {
    _initialize();
  }

  public void _method_for_Particle_dragaction () {
    _initialize();
  }

  public void _method_for_V0_dragaction () {
    double speed = Math.hypot(vx0,vy0);
    vx0 = v0*vx0/speed;
    vy0 = v0*vy0/speed;
    _initialize();
  }

}
