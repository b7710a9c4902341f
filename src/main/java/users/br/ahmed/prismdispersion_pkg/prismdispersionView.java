/*
 * Connects the public fields of the simulation model to named properties of an EJS view, and
 * builds the Swing and 2D drawing elements that display and edit them. The constructor first links
 * the model and view and resets the model. It then runs the initialization code, builds the
 * elements on the Swing event thread and registers one listener per variable. Model-to-view
 * copying happens in propagateValues and view-to-model copying in read(String). A shared set of
 * per-variable boolean flags decides which model fields may still overwrite their view values:
 * blockVariable clears a flag, while read(String) and reset set it again.
 */
package users.br.ahmed.prismdispersion_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * prismdispersionView is the view class for the prismdispersionSimulation simulation.
 *
 */
class prismdispersionView extends EjsControl implements View {
/**
 * Kept so that propagateValues can ask whether the simulation is playing or paused, and so that
 * createControl and reset can fetch translated property strings.
 */
private prismdispersionSimulation _simulation;
/**
 * The model whose public fields are read and written directly by name in read(String) and
 * propagateValues; the constructor fills it from the simulation and gives the model a
 * back-reference to this view.
 */
private prismdispersion _model;
  
  // VARIABLE DECLARATION
  public Component Frame;
  /**
   * These element fields stay null until createControl assigns them from each element's
   * getObject(), cast to the Swing or display type that element produces; a wrong cast would throw
   * while the view is being built.
   */
  public JPanel Panel;
  public JButton reset;
  public JButton clear;
  public JButton twoStateButton;
  public JSliderDouble Slidercta;
  public DrawingPanel2D DrawingPanel;
  public InteractiveParticle Particle;
  public InteractivePoligon prism;
  public TraceSet trace;
  public InteractiveArrow V0;

  /**
   * Each flag gates one model field in propagateValues: while it is true the model value is pushed
   * into the view on every propagation. For example, blockVariable("xmin") stops pushes of xmin
   * until read("xmin") or reset() sets the flag back to true.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __zero_canBeChanged__ = true;
  private boolean __nt_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __clr_canBeChanged__ = true;
  private boolean __clr2_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __stage_canBeChanged__ = true;
  private boolean __x0_canBeChanged__ = true;
  private boolean __y0_canBeChanged__ = true;
  private boolean __v0_canBeChanged__ = true;
  private boolean __vx0_canBeChanged__ = true;
  private boolean __vy0_canBeChanged__ = true;
  private boolean __l_play_canBeChanged__ = true;
  private boolean __l_pause_canBeChanged__ = true;
  private boolean __l_reset_canBeChanged__ = true;
  private boolean __l_init_canBeChanged__ = true;
  private boolean __label_canBeChanged__ = true;
  private boolean __l_step_canBeChanged__ = true;
  private boolean __l_cta_canBeChanged__ = true;
  private boolean __cta_canBeChanged__ = true;
  private boolean __y1_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __px_canBeChanged__ = true;
  private boolean __py_canBeChanged__ = true;
  private boolean __ctaa_canBeChanged__ = true;
  private boolean __scale_canBeChanged__ = true;


  /**
   * Order matters here: the model is reset and initialized before any update() reads it, elements
   * exist before the second update(), and listeners are added only once the model may be updated
   * from view actions.
   */
  public prismdispersionView(prismdispersionSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a prismdispersion; any other model class would
    // throw ClassCastException here, before the view is usable.
    _model = (prismdispersion) _simulation.getModel();
    // The model gets a reference to this view so that model code can reach the view elements.
    _model._view = this;
    // The names given here are the ones used inside action strings such as
    // "_model._method_for_reset_action()", so they must match those strings exactly.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
 
    // Resetting first means the initialization code and the first update() both see the model's
    // reset values rather than leftover state.
    _model._resetModel();
    
    initialize(); // Execute the _initialization code 
    setUpdateSimulation(false); // Do not update the model while creating the view
    
    // When the jnlp.codebase system property is absent, getProperty returns null and the URL
    // constructor throws. The exception is caught and ignored, so the user codebase is simply left
    // as it was.
    try {
    	setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc)  {
    }
    
    // This first update() runs before any element exists, so it only fills the named variables
    // that the element properties will bind to.
    update(); // Read the initial values of the view variables from the simulation

    // Swing elements must be created on the event dispatch thread. invokeAndWait blocks the
    // constructor until createControl finishes, so the following lines always see the built
    // elements.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
	    try	{
	      SwingUtilities.invokeAndWait(new Runnable() {
	        public void run() { createControl(); }
	      });
	    } catch (InvocationTargetException e)	{
	      e.printStackTrace();
	    } catch (InterruptedException e)	{
	      e.printStackTrace();
	    }
    }

    addElementsMenuEntries(); // Add the elements to the menus
   
    // The second update() pushes the current values into the elements that now exist, such as the
    // drawing-panel bounds bound to xmin, xmax, ymin and ymax.
    update(); // Read the initial values  and now also for the main elements of the view
    
    setUpdateSimulation(true); // Now it should update the model on an action
    // One listener is registered for each of the 41 variables, and the same 41 names have flags.
    // Each listener's action string calls apply with its own name; a new model variable needs a
    // flag, a listener and branches in read, propagateValues and blockVariable.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("zero","apply(\"zero\")");
    addListener("nt","apply(\"nt\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("n","apply(\"n\")");
    addListener("clr","apply(\"clr\")");
    addListener("clr2","apply(\"clr2\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("v","apply(\"v\")");
    addListener("stage","apply(\"stage\")");
    addListener("x0","apply(\"x0\")");
    addListener("y0","apply(\"y0\")");
    addListener("v0","apply(\"v0\")");
    addListener("vx0","apply(\"vx0\")");
    addListener("vy0","apply(\"vy0\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_cta","apply(\"l_cta\")");
    addListener("cta","apply(\"cta\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("x1","apply(\"x1\")");
    addListener("m","apply(\"m\")");
    addListener("x2","apply(\"x2\")");
    addListener("px","apply(\"px\")");
    addListener("py","apply(\"py\")");
    addListener("ctaa","apply(\"ctaa\")");
    addListener("scale","apply(\"scale\")");
  }
  
  /**
   * Intentionally empty: copying back happens only per variable, through read(String).
   */
  public void read() {
  }

  /**
   * Every branch compares the name on its own, and the names are distinct, so at most one branch
   * runs; an unknown name changes nothing. Each branch copies the view value into the model and
   * sets that variable's flag back to true, so later propagations may push it again.
   */
  public void read(String _name) { // Copy a view value back into the model
        if ("range".equals(_name)) {
		_model.range = getDouble("range");
		__range_canBeChanged__ = true;
	}
        if ("xmin".equals(_name)) {
		_model.xmin = getDouble("xmin");
		__xmin_canBeChanged__ = true;
	}
        if ("xmax".equals(_name)) {
		_model.xmax = getDouble("xmax");
		__xmax_canBeChanged__ = true;
	}
        if ("ymin".equals(_name)) {
		_model.ymin = getDouble("ymin");
		__ymin_canBeChanged__ = true;
	}
        if ("ymax".equals(_name)) {
		_model.ymax = getDouble("ymax");
		__ymax_canBeChanged__ = true;
	}
        if ("t".equals(_name)) {
		_model.t = getDouble("t");
		__t_canBeChanged__ = true;
	}
        if ("dt".equals(_name)) {
		_model.dt = getDouble("dt");
		__dt_canBeChanged__ = true;
	}
        if ("size".equals(_name)) {
		_model.size = getDouble("size");
		__size_canBeChanged__ = true;
	}
        if ("zero".equals(_name)) {
		_model.zero = getDouble("zero");
		__zero_canBeChanged__ = true;
	}
        if ("nt".equals(_name)) {
		// nt is the only int scalar and is read with getInt; the other numeric scalars use
		// getDouble.
		_model.nt = getInt("nt");
		__nt_canBeChanged__ = true;
	}
        if ("x".equals(_name)) {
	// Arrays are copied element by element into the model's existing array, up to the shorter
	// length, so the model array object is kept. For example, a view array of 5 into a model array
	// of 3 copies indices 0–2. A view array of 2 overwrites only indices 0–1 and leaves index 2
	// unchanged.
	double[] array_x = (double[]) getValue("x").getObject();
		int length_x = array_x.length;
		if (length_x>_model.x.length) length_x = _model.x.length;
		for (int i = 0; i<length_x; i++) {
			_model.x[i] = array_x[i];
		}
		__x_canBeChanged__ = true;
	}
        if ("y".equals(_name)) {
	double[] array_y = (double[]) getValue("y").getObject();
		int length_y = array_y.length;
		if (length_y>_model.y.length) length_y = _model.y.length;
		for (int i = 0; i<length_y; i++) {
			_model.y[i] = array_y[i];
		}
		__y_canBeChanged__ = true;
	}
        if ("n".equals(_name)) {
	double[] array_n = (double[]) getValue("n").getObject();
		int length_n = array_n.length;
		if (length_n>_model.n.length) length_n = _model.n.length;
		for (int i = 0; i<length_n; i++) {
			_model.n[i] = array_n[i];
		}
		__n_canBeChanged__ = true;
	}
        if ("clr".equals(_name)) {
	// clr and clr2 are Object arrays; the cast requires the view value to be an Object[], and
	// element references are copied, not the objects they point to.
	Object[] array_clr = (Object[]) getValue("clr").getObject();
		int length_clr = array_clr.length;
		if (length_clr>_model.clr.length) length_clr = _model.clr.length;
		for (int i = 0; i<length_clr; i++) {
			_model.clr[i] = array_clr[i];
		}
		__clr_canBeChanged__ = true;
	}
        if ("clr2".equals(_name)) {
	Object[] array_clr2 = (Object[]) getValue("clr2").getObject();
		int length_clr2 = array_clr2.length;
		if (length_clr2>_model.clr2.length) length_clr2 = _model.clr2.length;
		for (int i = 0; i<length_clr2; i++) {
			_model.clr2[i] = array_clr2[i];
		}
		__clr2_canBeChanged__ = true;
	}
        if ("vx".equals(_name)) {
	double[] array_vx = (double[]) getValue("vx").getObject();
		int length_vx = array_vx.length;
		if (length_vx>_model.vx.length) length_vx = _model.vx.length;
		for (int i = 0; i<length_vx; i++) {
			_model.vx[i] = array_vx[i];
		}
		__vx_canBeChanged__ = true;
	}
        if ("vy".equals(_name)) {
	double[] array_vy = (double[]) getValue("vy").getObject();
		int length_vy = array_vy.length;
		if (length_vy>_model.vy.length) length_vy = _model.vy.length;
		for (int i = 0; i<length_vy; i++) {
			_model.vy[i] = array_vy[i];
		}
		__vy_canBeChanged__ = true;
	}
        if ("v".equals(_name)) {
	double[] array_v = (double[]) getValue("v").getObject();
		int length_v = array_v.length;
		if (length_v>_model.v.length) length_v = _model.v.length;
		for (int i = 0; i<length_v; i++) {
			_model.v[i] = array_v[i];
		}
		__v_canBeChanged__ = true;
	}
        if ("stage".equals(_name)) {
	// stage is an int array, so the view value must be an int[] for this cast to succeed; the same
	// truncate-to-shorter rule applies.
	int[] array_stage = (int[]) getValue("stage").getObject();
		int length_stage = array_stage.length;
		if (length_stage>_model.stage.length) length_stage = _model.stage.length;
		for (int i = 0; i<length_stage; i++) {
			_model.stage[i] = array_stage[i];
		}
		__stage_canBeChanged__ = true;
	}
        if ("x0".equals(_name)) {
		_model.x0 = getDouble("x0");
		__x0_canBeChanged__ = true;
	}
        if ("y0".equals(_name)) {
		_model.y0 = getDouble("y0");
		__y0_canBeChanged__ = true;
	}
        if ("v0".equals(_name)) {
		_model.v0 = getDouble("v0");
		__v0_canBeChanged__ = true;
	}
        if ("vx0".equals(_name)) {
		_model.vx0 = getDouble("vx0");
		__vx0_canBeChanged__ = true;
	}
        if ("vy0".equals(_name)) {
		_model.vy0 = getDouble("vy0");
		__vy0_canBeChanged__ = true;
	}
        if ("l_play".equals(_name)) {
		// String variables are read with getString and stored as-is.
		_model.l_play = getString("l_play");
		__l_play_canBeChanged__ = true;
	}
        if ("l_pause".equals(_name)) {
		_model.l_pause = getString("l_pause");
		__l_pause_canBeChanged__ = true;
	}
        if ("l_reset".equals(_name)) {
		_model.l_reset = getString("l_reset");
		__l_reset_canBeChanged__ = true;
	}
        if ("l_init".equals(_name)) {
		_model.l_init = getString("l_init");
		__l_init_canBeChanged__ = true;
	}
        if ("label".equals(_name)) {
		_model.label = getString("label");
		__label_canBeChanged__ = true;
	}
        if ("l_step".equals(_name)) {
		_model.l_step = getString("l_step");
		__l_step_canBeChanged__ = true;
	}
        if ("l_cta".equals(_name)) {
		_model.l_cta = getString("l_cta");
		__l_cta_canBeChanged__ = true;
	}
        if ("cta".equals(_name)) {
		_model.cta = getDouble("cta");
		__cta_canBeChanged__ = true;
	}
        if ("y1".equals(_name)) {
		_model.y1 = getDouble("y1");
		__y1_canBeChanged__ = true;
	}
        if ("y2".equals(_name)) {
		_model.y2 = getDouble("y2");
		__y2_canBeChanged__ = true;
	}
        if ("x1".equals(_name)) {
		_model.x1 = getDouble("x1");
		__x1_canBeChanged__ = true;
	}
        if ("m".equals(_name)) {
		_model.m = getDouble("m");
		__m_canBeChanged__ = true;
	}
        if ("x2".equals(_name)) {
		_model.x2 = getDouble("x2");
		__x2_canBeChanged__ = true;
	}
        if ("px".equals(_name)) {
	// px and py hold the vertices of the prism polygon drawn in createControl, which is limited to
	// 3 points; only the overlapping indices are copied.
	double[] array_px = (double[]) getValue("px").getObject();
		int length_px = array_px.length;
		if (length_px>_model.px.length) length_px = _model.px.length;
		for (int i = 0; i<length_px; i++) {
			_model.px[i] = array_px[i];
		}
		__px_canBeChanged__ = true;
	}
        if ("py".equals(_name)) {
	double[] array_py = (double[]) getValue("py").getObject();
		int length_py = array_py.length;
		if (length_py>_model.py.length) length_py = _model.py.length;
		for (int i = 0; i<length_py; i++) {
			_model.py[i] = array_py[i];
		}
		__py_canBeChanged__ = true;
	}
        if ("ctaa".equals(_name)) {
		// ctaa is the variable bound to the Slidercta slider, whose range is set to 10 through 80
		// in createControl and reset.
		_model.ctaa = getDouble("ctaa");
		__ctaa_canBeChanged__ = true;
	}
        if ("scale".equals(_name)) {
		_model.scale = getDouble("scale");
		__scale_canBeChanged__ = true;
	}
  }

  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused are pushed on every call with no flag. They drive the trace's
    // connected property, the V0 arrow's visibility and the two-state button's state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
        // Each model value is pushed only while its flag is true, so a blocked variable keeps
        // whatever value the view holds. Array fields are passed as the model's own array
        // references.
        if (__range_canBeChanged__) setValue("range",_model.range);
        if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
        if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
        if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
        if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
        if (__t_canBeChanged__) setValue("t",_model.t);
        if (__dt_canBeChanged__) setValue("dt",_model.dt);
        if (__size_canBeChanged__) setValue("size",_model.size);
        if (__zero_canBeChanged__) setValue("zero",_model.zero);
        if (__nt_canBeChanged__) setValue("nt",_model.nt);
        if (__x_canBeChanged__) setValue("x",_model.x);
        if (__y_canBeChanged__) setValue("y",_model.y);
        if (__n_canBeChanged__) setValue("n",_model.n);
        if (__clr_canBeChanged__) setValue("clr",_model.clr);
        if (__clr2_canBeChanged__) setValue("clr2",_model.clr2);
        if (__vx_canBeChanged__) setValue("vx",_model.vx);
        if (__vy_canBeChanged__) setValue("vy",_model.vy);
        if (__v_canBeChanged__) setValue("v",_model.v);
        if (__stage_canBeChanged__) setValue("stage",_model.stage);
        if (__x0_canBeChanged__) setValue("x0",_model.x0);
        if (__y0_canBeChanged__) setValue("y0",_model.y0);
        if (__v0_canBeChanged__) setValue("v0",_model.v0);
        if (__vx0_canBeChanged__) setValue("vx0",_model.vx0);
        if (__vy0_canBeChanged__) setValue("vy0",_model.vy0);
        if (__l_play_canBeChanged__) setValue("l_play",_model.l_play);
        if (__l_pause_canBeChanged__) setValue("l_pause",_model.l_pause);
        if (__l_reset_canBeChanged__) setValue("l_reset",_model.l_reset);
        if (__l_init_canBeChanged__) setValue("l_init",_model.l_init);
        if (__label_canBeChanged__) setValue("label",_model.label);
        if (__l_step_canBeChanged__) setValue("l_step",_model.l_step);
        if (__l_cta_canBeChanged__) setValue("l_cta",_model.l_cta);
        if (__cta_canBeChanged__) setValue("cta",_model.cta);
        if (__y1_canBeChanged__) setValue("y1",_model.y1);
        if (__y2_canBeChanged__) setValue("y2",_model.y2);
        if (__x1_canBeChanged__) setValue("x1",_model.x1);
        if (__m_canBeChanged__) setValue("m",_model.m);
        if (__x2_canBeChanged__) setValue("x2",_model.x2);
        if (__px_canBeChanged__) setValue("px",_model.px);
        if (__py_canBeChanged__) setValue("py",_model.py);
        if (__ctaa_canBeChanged__) setValue("ctaa",_model.ctaa);
        if (__scale_canBeChanged__) setValue("scale",_model.scale);
  }

  /**
   * Clears at most one flag; an unknown name has no effect. The block lasts until read(String)
   * with the same name or reset() sets the flag back to true.
   */
  public void blockVariable(String _name) { // Disable updating (view independent of sim)
        if ("range".equals(_name)) __range_canBeChanged__ = false;
        if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
        if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
        if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
        if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
        if ("t".equals(_name)) __t_canBeChanged__ = false;
        if ("dt".equals(_name)) __dt_canBeChanged__ = false;
        if ("size".equals(_name)) __size_canBeChanged__ = false;
        if ("zero".equals(_name)) __zero_canBeChanged__ = false;
        if ("nt".equals(_name)) __nt_canBeChanged__ = false;
        if ("x".equals(_name)) __x_canBeChanged__ = false;
        if ("y".equals(_name)) __y_canBeChanged__ = false;
        if ("n".equals(_name)) __n_canBeChanged__ = false;
        if ("clr".equals(_name)) __clr_canBeChanged__ = false;
        if ("clr2".equals(_name)) __clr2_canBeChanged__ = false;
        if ("vx".equals(_name)) __vx_canBeChanged__ = false;
        if ("vy".equals(_name)) __vy_canBeChanged__ = false;
        if ("v".equals(_name)) __v_canBeChanged__ = false;
        if ("stage".equals(_name)) __stage_canBeChanged__ = false;
        if ("x0".equals(_name)) __x0_canBeChanged__ = false;
        if ("y0".equals(_name)) __y0_canBeChanged__ = false;
        if ("v0".equals(_name)) __v0_canBeChanged__ = false;
        if ("vx0".equals(_name)) __vx0_canBeChanged__ = false;
        if ("vy0".equals(_name)) __vy0_canBeChanged__ = false;
        if ("l_play".equals(_name)) __l_play_canBeChanged__ = false;
        if ("l_pause".equals(_name)) __l_pause_canBeChanged__ = false;
        if ("l_reset".equals(_name)) __l_reset_canBeChanged__ = false;
        if ("l_init".equals(_name)) __l_init_canBeChanged__ = false;
        if ("label".equals(_name)) __label_canBeChanged__ = false;
        if ("l_step".equals(_name)) __l_step_canBeChanged__ = false;
        if ("l_cta".equals(_name)) __l_cta_canBeChanged__ = false;
        if ("cta".equals(_name)) __cta_canBeChanged__ = false;
        if ("y1".equals(_name)) __y1_canBeChanged__ = false;
        if ("y2".equals(_name)) __y2_canBeChanged__ = false;
        if ("x1".equals(_name)) __x1_canBeChanged__ = false;
        if ("m".equals(_name)) __m_canBeChanged__ = false;
        if ("x2".equals(_name)) __x2_canBeChanged__ = false;
        if ("px".equals(_name)) __px_canBeChanged__ = false;
        if ("py".equals(_name)) __py_canBeChanged__ = false;
        if ("ctaa".equals(_name)) __ctaa_canBeChanged__ = false;
        if ("scale".equals(_name)) __scale_canBeChanged__ = false;
  }

/**
 * Every element set here also gets "_ejs_SecondAction_" set to updateAfterModelAction().
 * Properties given as variable names, such as "xmin" or "_isPaused", bind to the values that
 * propagateValues sets, while quoted or literal values are fixed.
 */
private void createControl() {
  // ELEMENT DECLARATION AND INITIALIZATION
  addElement (new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
  // The main window uses a border layout with the button panel in the south and the drawing panel
  // in the center. Its exit handler calls the model's _onExit, and its title and size come from
  // translateString with the shown defaults.
  Frame = (Component) 
    addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","0,0")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"550,295\""))
      .getObject();
  // A horizontal box in the frame's south area; it holds the reset, clear and two-state buttons
  // and the slider, in the order they are added below.
  Panel = (JPanel) 
    addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","HBOX")
      .getObject();
  // Clicking calls the model's reset action method; the image path and button size come from
  // translated strings, with the shown defaults.
  reset = (JButton) 
    addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("image",_simulation.translateString("View.reset.image","\"_data/reset.gif\""))
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("size",_simulation.translateString("View.reset.size","\"90,35\""))
      .getObject();
  clear = (JButton) 
    addElement(new ControlButton(),"clear")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("image",_simulation.translateString("View.clear.image","\"_data/clear.gif\""))
      .setProperty("action","_model._method_for_clear_action()")
      .setProperty("size",_simulation.translateString("View.clear.size","\"90,35\""))
      .getObject();
  // The button shows imageOn and runs actionOn or shows imageOff and runs actionOff, chosen by the
  // _isPaused variable that propagateValues refreshes on every call.
  twoStateButton = (JButton) 
    addElement(new ControlTwoStateButton(),"twoStateButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","_isPaused")
      .setProperty("size",_simulation.translateString("View.twoStateButton.size","\"90,35\""))
      .setProperty("imageOn",_simulation.translateString("View.twoStateButton.imageOn","\"_data/play.gif\""))
      .setProperty("actionOn","_model._method_for_twoStateButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.twoStateButton.imageOff","\"_data/pause.gif\""))
      .setProperty("actionOff","_model._method_for_twoStateButton_actionOff()")
      .getObject();
  // Bound to ctaa between 10 and 80; dragging calls the model's drag method, and the format comes
  // from a translated string.
  Slidercta = (JSliderDouble) 
    addElement(new ControlSlider(),"Slidercta")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","ctaa")
      .setProperty("minimum","10")
      .setProperty("maximum","80")
      .setProperty("format",_simulation.translateString("View.Slidercta.format","%l_cta%"))
      .setProperty("dragaction","_model._method_for_Slidercta_dragaction()")
      .setProperty("background","64,64,0")
      .setProperty("foreground","192,255,0")
      .getObject();
  // Autoscaling is off, so the visible area is exactly xmin..xmax by ymin..ymax from the model,
  // and square keeps both axes at the same scale.
  DrawingPanel = (DrawingPanel2D) 
    addElement(new ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .setProperty("background","GRAY")
      .getObject();
  // Drawn at (x0, y0) with width and height both taken from size; it is enabled, so dragging it
  // moves x0 and y0 and calls the model's drag method.
  Particle = (InteractiveParticle) 
    addElement(new ControlParticle(),"Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x0")
      .setProperty("y","y0")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()")
      .setProperty("secondaryColor","white")
      .setProperty("color","white")
      .getObject();
  // A polygon of up to 3 points taken from px and py, with both interaction flags off so it cannot
  // be dragged; the color has four components.
  prism = (InteractivePoligon) 
    addElement(new ControlPoligon(),"prism")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("maxpoints","3")
      .setProperty("x","px")
      .setProperty("y","py")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","false")
      .setProperty("color","200,220,208,128")
      .getObject();
  // Holds nt traces whose points come from the x and y arrays, colored from clr2. Its points are
  // joined only while the simulation is playing.
  trace = (TraceSet) 
    addElement(new ControlTraceSet(),"trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nt")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("connected","_isPlaying")
      .setProperty("color","clr2")
      .getObject();
  // An arrow starting at (x0, y0) with components (vx0, vy0), scaled by scale on both axes. It is
  // visible only while paused, and dragging it calls the model's drag method.
  V0 = (InteractiveArrow) 
    addElement(new ControlArrow(),"V0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x0")
      .setProperty("y","y0")
      .setProperty("sizex","vx0")
      .setProperty("sizey","vy0")
      .setProperty("scalex","scale")
      .setProperty("scaley","scale")
      .setProperty("visible","_isPaused")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_V0_dragaction()")
      .setProperty("color","white")
      .setProperty("secondaryColor","white")
      .getObject();
  } // createControl()

  /**
   * Restores the fixed, non-bound properties set in createControl, then re-enables every flag
   * before delegating to the superclass. Properties bound to variables are not set again here.
   */
  @Override
  public void reset() { // Init -> View
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("visible","true");
    // The panel has no fixed properties to restore, so it is only looked up.
    getElement("Panel");
    getElement("reset")
      .setProperty("image",_simulation.translateString("View.reset.image","\"_data/reset.gif\""))
      .setProperty("size",_simulation.translateString("View.reset.size","\"90,35\""));
    getElement("clear")
      .setProperty("image",_simulation.translateString("View.clear.image","\"_data/clear.gif\""))
      .setProperty("size",_simulation.translateString("View.clear.size","\"90,35\""));
    getElement("twoStateButton")
      .setProperty("size",_simulation.translateString("View.twoStateButton.size","\"90,35\""))
      .setProperty("imageOn",_simulation.translateString("View.twoStateButton.imageOn","\"_data/play.gif\""))
      .setProperty("imageOff",_simulation.translateString("View.twoStateButton.imageOff","\"_data/pause.gif\""));
    getElement("Slidercta")
      .setProperty("minimum","10")
      .setProperty("maximum","80")
      .setProperty("background","64,64,0")
      .setProperty("foreground","192,255,0");
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("background","GRAY");
    getElement("Particle")
      .setProperty("enabled","true")
      .setProperty("secondaryColor","white")
      .setProperty("color","white");
    getElement("prism")
      .setProperty("maxpoints","3")
      .setProperty("enabled","false")
      .setProperty("enabledSecondary","false")
      .setProperty("color","200,220,208,128");
    // The trace likewise has no fixed properties to restore.
    getElement("trace");
    getElement("V0")
      .setProperty("enabled","true")
      .setProperty("color","white")
      .setProperty("secondaryColor","white");
    // Clearing every block here lets all model values reach the view again on the next
    // propagation, whatever blockVariable calls came earlier.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __zero_canBeChanged__ = true;
    __nt_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __clr2_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __stage_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __v0_canBeChanged__ = true;
    __vx0_canBeChanged__ = true;
    __vy0_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __l_step_canBeChanged__ = true;
    __l_cta_canBeChanged__ = true;
    __cta_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __px_canBeChanged__ = true;
    __py_canBeChanged__ = true;
    __ctaa_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    // Called last, so the superclass reset runs only after all flags have been re-enabled.
    super.reset();
  }
}
