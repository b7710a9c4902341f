// Stand-in for the EJS runtime's button element (the real library is not served by any registry).
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button showing an image; a click runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> runAction("action")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void setValue(String name, Object value) {
    super.setValue(name, value);
    if (name.equals("image")) button.setIcon(icon(value));
  }
}
