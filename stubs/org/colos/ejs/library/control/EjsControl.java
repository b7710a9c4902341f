// Stand-in for the EJS runtime's control of a view (the real library is not served by any registry).
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.displayejs.TraceSet;

/**
 * Holds the view's variables, its elements and the targets of its actions. An element property
 * bound to a variable follows it both ways; a user's change of it runs the variable's listeners.
 */
public class EjsControl {
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");

  /** A variable's value and the actions run when the user changes it. */
  public static class Value {
    Object object;
    final List<String> listeners = new ArrayList<>();

    public Object getObject() { return object; }
  }

  private final Simulation simulation;
  private final Map<String, Value> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String name, Frame frame) { this.simulation = simulation; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Images are read from the class path, so no codebase is needed. */
  public void setUserCodebase(URL codebase) {}

  /** The stand-in has no menus. */
  public void addElementsMenuEntries() {}

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void initialize() { simulation.getModel()._initialization(); }

  /** Copies the model's values into the variables; the view's own class fills it in. */
  public void propagateValues() {}

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() {
    resetTraces();
    update();
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof TraceSet) ((TraceSet) element.getObject()).clear();
    }
  }

  public void addListener(String name, String action) { getValue(name).listeners.add(action); }

  public Value getValue(String name) { return variables.computeIfAbsent(name, key -> new Value()); }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  public void setValue(String name, Object value) {
    getValue(name).object = value;
    for (ControlElement element : elements.values()) element.variableChanged(name, value);
  }

  public double getDouble(String name) { return ((Number) getValue(name).object).doubleValue(); }

  public int getInt(String name) { return ((Number) getValue(name).object).intValue(); }

  public String getString(String name) { return (String) getValue(name).object; }

  /** The user set a variable: its listeners run, unless the view is still being built. */
  void userChanged(String name, Object value) {
    setValue(name, value);
    if (updateSimulation) for (String action : getValue(name).listeners) invoke(action);
  }

  /** Runs an action such as {@code _model.method()} or {@code apply("name")} on its target. */
  void invoke(Object action) {
    if (action == null) return;
    Matcher matcher = ACTION.matcher(action.toString());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = matcher.group(1) == null ? simulation : targets.get(matcher.group(1));
    try {
      String argument = matcher.group(3);
      Method method = argument == null ? target.getClass().getMethod(matcher.group(2))
          : target.getClass().getMethod(matcher.group(2), String.class);
      method.setAccessible(true);
      method.invoke(target, argument == null ? new Object[0] : new Object[] {argument});
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException("Action failed: " + action, exception);
    }
  }
}
