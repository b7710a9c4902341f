// Stand-in for the EJS runtime's view element (the real library is not served by any registry).
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.RootPaneContainer;

/**
 * One element of a view. A property value that names a variable (or {@code %name%}) binds the
 * property to it; {@code "text"} is the constant text; anything else is a constant as it stands.
 */
public abstract class ControlElement {
  EjsControl control;
  protected final Map<String, Object> values = new HashMap<>();
  private final Map<String, String> bound = new HashMap<>();

  /** The Swing component or the drawable that this element shows. */
  public abstract Object getObject();

  public ControlElement setProperty(String name, String value) {
    String variable = value.matches("%\\w+%") ? value.substring(1, value.length() - 1) : value;
    if (control.hasVariable(variable)) {
      bound.put(name, variable);
      setValue(name, control.getValue(variable).getObject());
    } else {
      bound.remove(name);
      boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
      setValue(name, quoted ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  void variableChanged(String variable, Object value) {
    for (Map.Entry<String, String> binding : bound.entrySet()) {
      if (binding.getValue().equals(variable)) setValue(binding.getKey(), value);
    }
  }

  /** Sets a property; elements apply theirs, the Swing ones after these common ones. */
  protected void setValue(String name, Object value) {
    values.put(name, value);
    if (name.equals("parent")) control.getElement(value.toString()).addChild(this);
    if (!(getObject() instanceof Component)) return;
    Component component = (Component) getObject();
    switch (name) {
      case "size":
        component.setPreferredSize(dimension(value));
        component.setSize(dimension(value));
        break;
      case "location":
        Dimension at = dimension(value);
        component.setLocation(at.width, at.height);
        break;
      case "visible": component.setVisible(bool(value)); break;
      case "background": container().setBackground(color(value)); break;
      case "foreground": component.setForeground(color(value)); break;
      case "layout":
        container().setLayout(value.equals("HBOX") ? new BoxLayout(container(), BoxLayout.X_AXIS)
            : new BorderLayout());
        break;
      default:
    }
  }

  /** Called on each view update. */
  public void update() {}

  /** Puts a child element into this one; Swing containers add its component. */
  protected void addChild(ControlElement child) {
    Object position = child.values.get("position");
    String constraint = position == null ? null
        : Character.toUpperCase(position.toString().charAt(0)) + position.toString().substring(1);
    container().add((Component) child.getObject(), constraint);
    container().revalidate();
  }

  private Container container() {
    Object object = getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
  }

  /** The user changed bound properties (name, value pairs): variables, listeners, then actions. */
  protected void userChanged(String action, Object... namesAndValues) {
    for (int i = 0; i < namesAndValues.length; i += 2) {
      String variable = bound.get(namesAndValues[i]);
      if (variable != null) control.userChanged(variable, namesAndValues[i + 1]);
    }
    runAction(action);
  }

  /** Runs the action in the given property, then the element's second action. */
  protected void runAction(String property) {
    control.invoke(values.get(property));
    control.invoke(values.get("_ejs_SecondAction_"));
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equals(value);
  }

  /** A Color, a name such as {@code white} or {@code GRAY}, or {@code r,g,b[,a]}. */
  protected static Color color(Object value) {
    if (value instanceof Color) return (Color) value;
    String[] parts = value.toString().split(",");
    if (parts.length == 1) {
      try {
        return (Color) Color.class.getField(parts[0].trim()).get(null);
      } catch (ReflectiveOperationException exception) {
        throw new IllegalArgumentException("Not a colour: " + value, exception);
      }
    }
    int[] rgba = {0, 0, 0, 255};
    for (int i = 0; i < parts.length; i++) rgba[i] = Integer.parseInt(parts[i].trim());
    return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
  }

  protected static Dimension dimension(Object value) {
    String[] parts = value.toString().split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** An image on the class path, such as {@code _data/play.gif}. */
  protected static ImageIcon icon(Object path) {
    return new ImageIcon(ControlElement.class.getResource("/" + path));
  }
}
