package cin.swing;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentInputMapUIResource;

/**
 * Classe contenente le funzioni statiche utilizzate esclusivamente per mappare i tasti della tastiera.
 */
public class KeyMapper {

  /**
   * {@link KeyEventDispatcher} che smista gli eventi della tastiera sui metodi di pressione, rilascio e scrittura di
   * un tasto.
   */
  public static abstract class KeyDispatcher implements KeyEventDispatcher {

    /**
     * Indica se l'evento acquisito deve essere consumato o no.
     */
    private boolean consume = false;

    /**
     * The returned flag is not reset between events. Once set to true, every later event of any
     * type is consumed until setConsumed(false) is called. Returning true stops the focus manager
     * from delivering the event further.
     */
    public boolean dispatchKeyEvent(KeyEvent e) {
      switch (e.getID()) {
      case KeyEvent.KEY_TYPED:
        keyTyped(e);
        break;

      case KeyEvent.KEY_PRESSED:
        keyPressed(e);
        break;

      case KeyEvent.KEY_RELEASED:
        keyReleased(e);
        break;

      default:
        break;
      }
      
      return consume;
    }

    /**
     * Ritorna il valore di consumo dell'evento.
     * 
     * @return valore consumo dell'ultimo evento
     */
    public boolean isConsumed() {
      return consume;
    }

    /**
     * Metodo invocato una volta premuto un tasto.
     * 
     * @param e
     *          {@link KeyEvent}
     */
    public abstract void keyPressed(KeyEvent e);

    /**
     * Metodo invocato una volta rilasciato un tasto.
     * 
     * @param e
     *          {@link KeyEvent}
     */
    public abstract void keyReleased(KeyEvent e);

    /**
     * Metodo invocato una volta scritto un tasto.
     * 
     * @param e
     *          {@link KeyEvent}
     */
    public abstract void keyTyped(KeyEvent e);

    /**
     * Imposta il valore di consumo dell'evento.
     * 
     * @param consume
     *          <code>true</code> se consumato, <code>false</code> altrimenti
     */
    public void setConsumed(boolean consume) {
      this.consume = consume;
    }

  }

  // =======================================================================================
  // Costanti
  // =======================================================================================

  /**
   * Costante utilizzata di default nel caso in cui la finestra debba essere chiusa
   */
  public final static int DEFAULT_EXIT_KEY = KeyEvent.VK_F12;

  /**
   * Costante utilizzata di default per la risposta negativa
   */
  public final static int DEFAULT_NO_KEY = KeyEvent.VK_ESCAPE;

  /**
   * Costante utilizzata di default per la risposta affermativa
   */
  public final static int DEFAULT_YES_KEY = KeyEvent.VK_ENTER;

  // =======================================================================================
  // Metodi
  // =======================================================================================

  /**
   * Aggiunge al pulsante un <code>keyStroke</code>, ma senza cancellare quelli già presenti.
   * 
   * @param _button
   *          button
   * @param key
   *          chiave
   * @param modifier
   *          modificatore
   */
  public static void addKeyStroke(AbstractButton _button, int key, int modifier) {
    // The WHEN_IN_FOCUSED_WINDOW map fires while any component of the button's window has focus.
    // Swing accepts only a ComponentInputMap for this condition, hence the
    // ComponentInputMapUIResource created for the button.
    InputMap inputMap = SwingUtilities.getUIInputMap(_button, JComponent.WHEN_IN_FOCUSED_WINDOW);
    if (inputMap == null) {
      inputMap = new ComponentInputMapUIResource(_button);
      SwingUtilities.replaceUIInputMap(_button, JComponent.WHEN_IN_FOCUSED_WINDOW, inputMap);
    }

    // Binding both press and release to the button UI's "pressed" and "released" actions makes the
    // key act like a mouse click, which fires on release.
    inputMap.put(KeyStroke.getKeyStroke(key, modifier, false), "pressed");
    inputMap.put(KeyStroke.getKeyStroke(key, modifier, true), "released");
  }

  /**
   * Assegna al pulsante un <code>keyStroke</code>.
   * 
   * @param _button
   * @param key
   * @param modifier
   */
  public static void assignKeyStroke(AbstractButton _button, int key, int modifier) {
    InputMap inputMap = SwingUtilities.getUIInputMap(_button, JComponent.WHEN_IN_FOCUSED_WINDOW);
    if (inputMap == null) {
      inputMap = new ComponentInputMapUIResource(_button);
      SwingUtilities.replaceUIInputMap(_button, JComponent.WHEN_IN_FOCUSED_WINDOW, inputMap);
    } else {
      // Drops every earlier binding in this map, so only the key below remains.
      inputMap.clear();
    }

    inputMap.put(KeyStroke.getKeyStroke(key, modifier, false), "pressed");
    inputMap.put(KeyStroke.getKeyStroke(key, modifier, true), "released");
  }

  /**
   * Assegna il focus al componente quando viene premuto il tasto specificato.
   * 
   * @param c
   * @param key
   */
  public static void mapKeyToFocus(final JComponent c, final int key) {
    // Each call registers one more dispatcher with the current focus manager, and none of these
    // methods removes it. It sees every key event of the application.
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyDispatcher() {
      @Override
      public void keyPressed(KeyEvent e) {
        // Only KEY_PRESSED acts, and nothing is consumed, so the key still reaches the focused
        // component.
        if (c != null && !c.hasFocus() && e.getKeyCode() == key) {
          c.grabFocus();
        }
      }

      @Override
      public void keyReleased(KeyEvent e) {
      }

      @Override
      public void keyTyped(KeyEvent e) {
      }
    });
  }

  /**
   * Mappa il tasto sulla chiusura della finestra attiva.
   * 
   * @param key
   */
  public static void mapKeyToWindowClosing(int key) {
    mapKeyToWindowEvent(key, WindowEvent.WINDOW_CLOSING);
  }

  /**
   * Mappa il tasto sulla chiusura della finestra specificata.
   * 
   * @param win
   * @param key
   */
  public static void mapKeyToWindowClosing(Window win, int key) {
    mapKeyToWindowEvent(win, key, WindowEvent.WINDOW_CLOSING);
  }

  /**
   * Mappa sull'evento indicato per la finestra attiva il tasto specificato.
   * 
   * @param key
   * @param windowEvent
   */
  public static void mapKeyToWindowEvent(int key, int windowEvent) {
    // The window is the one active at call time, not at key time. With no active window it is
    // null, and the dispatcher never acts.
    mapKeyToWindowEvent(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), key, windowEvent);
  }

  /**
   * Mappa sull'evento indicato per la finestra specificata il tasto specificato.
   * 
   * @param win
   * @param key
   * @param windowEvent
   */
  public static void mapKeyToWindowEvent(final Window win, final int key, final int windowEvent) {
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyDispatcher() {
      @Override
      public void keyPressed(KeyEvent e) {
        // The window must itself be focused. With one dispatcher per window, only the focused
        // window receives the event.
        if (win != null && win.isFocused() && e.getKeyCode() == key) {
          // dispatchEvent delivers synchronously, so window listeners and the default close
          // operation run before this method returns.
          win.dispatchEvent(new WindowEvent(win, windowEvent));
        }
      }

      @Override
      public void keyReleased(KeyEvent e) {
      }

      @Override
      public void keyTyped(KeyEvent e) {
      }
    });
  }

  /**
   * Invia a un pulsante l'evento di pressione.
   * 
   * @param button
   */
  public static void pressButton(AbstractButton button) {
    button.doClick();
  }

  /**
   * Rimuove tutti i <code>keyStroke</code> dal pulsante.
   * 
   * @param _button
   */
  public static void removeAllKeyStroke(AbstractButton _button) {
    // Clears the WHEN_FOCUSED map from getInputMap() and the window-wide UI map used by
    // addKeyStroke and assignKeyStroke.
    KeyStroke[] ks = _button.getInputMap().allKeys();
    for (int i = 0; i < ks.length; i++) {
      _button.getInputMap().remove(ks[i]);
    }

    _button.getInputMap().clear();
    InputMap inputMap = SwingUtilities.getUIInputMap(_button, JComponent.WHEN_IN_FOCUSED_WINDOW);
    if (inputMap != null) {
      inputMap.clear();
    }
  }

  /**
   * Rimuove dal pulsante un <code>keyStroke</code>.
   * 
   * @param _button
   * @param key
   * @param modifier
   */
  public static void removeKeyStroke(AbstractButton _button, int key, int modifier) {
    // A null map means nothing was bound for the window. Only the press and release strokes for
    // this key and modifier are removed; other bindings stay.
    InputMap inputMap = SwingUtilities.getUIInputMap(_button, JComponent.WHEN_IN_FOCUSED_WINDOW);
    if (inputMap != null) {
      inputMap.remove(KeyStroke.getKeyStroke(key, modifier, false));
      inputMap.remove(KeyStroke.getKeyStroke(key, modifier, true));
    }
  }

}
