// Stand-in for the EJS runtime's window element (the real library is not served by any registry).
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/** A window: closing it runs its onExit action and, when exit is set, ends the program. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (bool(values.get("exit"))) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void setValue(String name, Object value) {
    super.setValue(name, value);
    if (name.equals("title")) frame.setTitle(value.toString());
  }
}
