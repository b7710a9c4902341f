// Stand-in for the EJS runtime's slider element (the real library is not served by any registry).
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A slider bound to its variable; each move by the user sets it and runs the dragaction. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean setting;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (!setting) userChanged("dragaction", "variable", slider.getDoubleValue());
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void setValue(String name, Object value) {
    setting = true;
    super.setValue(name, value);
    if (name.equals("format")) slider.setFormat(value.toString());
    else if (values.containsKey("variable")) {
      slider.setRange(number(values.getOrDefault("minimum", 0)), number(values.getOrDefault("maximum", 1)));
      slider.setDoubleValue(number(values.get("variable")));
    }
    setting = false;
  }
}
