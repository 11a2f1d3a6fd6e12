package cin.swing;

import java.awt.Component;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * {@link JPanel} che rappresenta un contenitore che permette di aggiungere al massimo un {@link Component} per tipo di
 * vincolo, se ne viene aggiunto uno già aggiunto quello nuovo sostituisce quello vecchio.
 */
public class JConstraintPanel extends JPanel {

  /**
   * Versione di serializzazione della classe.
   */
  private static final long serialVersionUID = 7500664314061765923L;

  /**
   * {@link Hashtable} contenente la mappatura tra vincoli e i relativi {@link Component}.
   */
  private Hashtable<Object, Component> componentMap;

  /**
   * {@link Window} padre del pannello.
   */
  private Window parentWindow;

  /**
   * Costruttore.
   */
  public JConstraintPanel() {
    componentMap = new Hashtable<Object, Component>();
  }

  /**
   * @see Container#addImpl(Component, Object, int)
   */
  @Override
  public void addImpl(Component comp, Object constraint, int index) {
    // A constraint already in use has its old component removed first, so the panel holds at most
    // one component per constraint. A null constraint is not recorded, because Hashtable rejects
    // null keys.
    Component old = constraint == null ? null : getComponentWithConstraint(constraint);
    if (old != null) {
      super.remove(old);
    }
    super.addImpl(comp, constraint, index);
    // Recorded after the add so a lookup by constraint returns the component just placed,
    // replacing any earlier entry for the same key.
    if (constraint != null) {
      componentMap.put(constraint, comp);
    }
  }

  /**
   * Ritorna il {@link Component} con il {@link Object} specificato.
   *
   * @param constraint
   *          nome constraint
   *
   * @return {@link Component}
   */
  public Component getComponentWithConstraint(Object constraint) {
    return componentMap.get(constraint);
  }

  /**
   * @return i vincoli presenti nel pannello
   */
  public Enumeration<Object> getConstraints() {
    return componentMap.keys();
  }

  /**
   * @return the parentWindow
   */
  public Window getParentWindow() {
    return parentWindow;
  }

  /**
   * @param parentWindow
   *          the parentWindow to set
   */
  public void setParentWindow(Window parentWindow) {
    this.parentWindow = parentWindow;
  }

}
