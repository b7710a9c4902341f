package users.br.ahmed.prismdispersion_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

/**
 * A class to control the simulation loop of the Simulation Problem.
 * It is responsible for initializing the simulation.
 */
class prismdispersionSimulation extends Simulation {
    public prismdispersionSimulation(prismdispersion _model, String _view, Frame _frame, URL _codebase, boolean resetModel) {
    	if(OSPRuntime.appletMode) translatorUtil =  new TranslatorUtil();
    	else translatorUtil = new TranslatorUtilClass(this); // if we are in edition mode, for instance
    	videoUtil = new VideoUtilClass();
        // --- Begin standard code ------------------------
      try {setUnderEjs("true".equals(System.getProperty("osp_ejs")));} catch (Exception exc) {setUnderEjs(false);}
      setCodebase(_codebase);
      setModel(_model);
      _model._simulation = this; // Circular reference to simulation
      // The view is built only after the model is set and linked back, and is stored on both the
      // model and the simulation.
      setView(_model._view = new prismdispersionView(this,_view,_frame));  // Sets the view but also establishes a circular reference
      // "Frame" must match the window name in getWindowsList, getMainWindow and setViewLocale.
      if(_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
      setFPS(20);
      setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
      // --- End of standard code ------------------------
      if (resetModel) {
        // With resetModel, autoplay is switched off before reset runs; otherwise reset runs first
        // and autoplay is switched off after it.
        setAutoplay(false);
        reset();
      }
      else {
        reset();
        setAutoplay(false);   // Standard is not to start right away
      }
    }

	/**
	 * Returns a list of windows
	 */
	public List<String> getWindowsList() {
		List<String> windowsList = new ArrayList<String>();
		windowsList.add("Frame");
		return windowsList;
	}

	public String getMainWindow() { return "Frame";	}

    protected void setViewLocale() {
      // The defaults include literal quote characters, so the translated value for a key like
      // View.Frame.size must keep that quoted form.
      getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame")).setProperty("size",translateString("View.Frame.size","\"550,295\""));
      getView().getElement("Panel");
      getView().getElement("reset").setProperty("image",translateString("View.reset.image","\"_data/reset.gif\"")).setProperty("size",translateString("View.reset.size","\"90,35\""));
      getView().getElement("clear").setProperty("image",translateString("View.clear.image","\"_data/clear.gif\"")).setProperty("size",translateString("View.clear.size","\"90,35\""));
      getView().getElement("twoStateButton").setProperty("size",translateString("View.twoStateButton.size","\"90,35\"")).setProperty("imageOn",translateString("View.twoStateButton.imageOn","\"_data/play.gif\"")).setProperty("imageOff",translateString("View.twoStateButton.imageOff","\"_data/pause.gif\""));
      // Elements without translatable properties are only looked up, and the result is discarded.
      getView().getElement("Slidercta");
      getView().getElement("DrawingPanel");
      getView().getElement("Particle");
      getView().getElement("prism");
      getView().getElement("trace");
      getView().getElement("V0");
      super.setViewLocale(); // Default behavior in the absence of customization
    }

  /**
   * Method to initialize eMersion
   */
  public LauncherApplet initEmersion() {
    LauncherApplet applet = super.initEmersion();
    // An eMersion connection is made only for an applet that has an eMersionURL parameter.
    if (applet!=null && applet.getParameter("eMersionURL")!=null) {
        eMersion = new EmersionConnection(applet,this);
      }    
    return applet;
  }


}
