// Stand-in for the EJS runtime's slider of real values (the real library is not served).
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

/** A slider from minimum to maximum in 1000 ticks; its border shows the value in its format. */
public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  private double minimum = 0, maximum = 1;
  private DecimalFormat format;

  public JSliderDouble() {
    super(0, TICKS, 0);
    addChangeListener(event -> showValue());
    addPropertyChangeListener("foreground", event -> showValue());
  }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / TICKS; }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS));
  }

  public void setRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  private void showValue() {
    if (format == null) return;
    setBorder(BorderFactory.createTitledBorder(null, format.format(getDoubleValue()), 0, 0, null, getForeground()));
  }
}
