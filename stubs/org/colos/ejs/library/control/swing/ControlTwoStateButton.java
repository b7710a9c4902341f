// Stand-in for the EJS runtime's two-state button (the real library is not served by any registry).
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button whose state is its variable: on, it shows imageOn and a click runs actionOn. */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private Object shown;

  public ControlTwoStateButton() {
    button.addActionListener(event -> runAction(isOn() ? "actionOn" : "actionOff"));
  }

  private boolean isOn() { return bool(values.get("variable")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void setValue(String name, Object value) {
    super.setValue(name, value);
    Object image = values.get(isOn() ? "imageOn" : "imageOff");
    if (image != null && !image.equals(shown)) button.setIcon(icon(image)); // loaded only when it changes
    shown = image;
  }
}
