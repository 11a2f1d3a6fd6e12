package cin.swing;

import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

/**
 * {@link JTextPane} che rappresenta un area di testo formattato, che permette di inserire testo con un particolare
 * formato.
 */
public class JFormattedPane extends JTextPane {

  /**
   * Costante relativa all'allineamento dei caratteri dei paragrafi a sinistra.
   */
  public static final int ALIGN_LEFT = 0;
  /**
   * Costante relativa all'allineamento dei caratteri dei paragrafi al centro.
   */
  public static final int ALIGN_CENTER = 1;
  /**
   * Costante relativa all'allineamento dei caratteri dei paragrafi a destra.
   */
  public static final int ALIGN_RIGHT = 2;
  /**
   * Costante relativa all'allineamento dei caratteri dei paragrafi sui due lati.
   */
  public static final int ALIGN_JUSTIFIED = 3;

  /**
   * Versione di serializzazione della classe.
   */
  private static final long serialVersionUID = 1L;

  /**
   * {@link Style} che rappresenta il formato di default attualmente utilizzato nel testo.
   */
  private Style defaultStyle;

  /**
   * Costruttore, inizializza il {@link JFormattedPane} e imposta di default il formato del testo al formato corrente
   * dell'interfaccia.
   */
  public JFormattedPane() {
    // Runs first so the text methods always find a non-null default style.
    createDefaultStyle();

    // Disattiva la "scrivibilità" del testo
    setEditable(false);
    // Disattiva il contorno con i "puntini" quando il JFormattedPane è selezionato
    setFocusable(false);
    // Rende trasparente lo sfondo del JFormattedPane
    setOpaque(false);
  }

  /**
   * Aggiunge del testo con il formato corrente alla fine del JFormattedPane.
   *
   * @param text
   *          testo da aggiungere
   */
  public void appendText(String text) {
    try {
      appendText(text, defaultStyle);
    } catch (BadLocationException e) {
      e.printStackTrace();
    }
  }

  /**
   * Aggiunge del testo formattato alla fine del JFormattedPane.
   *
   * @param text
   *          testo da aggiungere
   * @param style
   *          formato del testo
   *
   * @throws BadLocationException
   */
  public void appendText(String text, Style style) throws BadLocationException {
    // Inserting at the current length appends. On an empty document the offset is 0.
    getStyledDocument().insertString(getStyledDocument().getLength(), text, style);
  }

  /**
   * Elimina tutto il testo presente nel JFormattedPane.
   */
  public void clearText() {
    try {
      // Removing from 0 for the full length empties the document. On an empty document this
      // removes zero characters.
      getStyledDocument().remove(0, getStyledDocument().getLength());
    } catch (BadLocationException e) {
      e.printStackTrace();
    }
  }

  /**
   * Ritorna l'attuale formato di default del testo nel JFormattedPane.
   *
   * @return formato di default
   */
  public Style getDefaultStyle() {
    return defaultStyle;
  }

  /**
   * Inserisce il testo con il formato di default alla testa del JFormattedPane.
   *
   * @param text
   *          testo da inserire
   */
  public void insertText(String text) {
    insertText(text, getDefaultStyle());
  }

  /**
   * Inserisce il testo con formato specificato come parametro alla testa del JFormattedPane.
   *
   * @param text
   *          testo da inserire
   * @param style
   *          formato del testo
   */
  public void insertText(String text, Style style) {
    try {
      getStyledDocument().insertString(0, text, style);
    } catch (BadLocationException e) {
      e.printStackTrace();
    }
  }

  /**
   * Imposta l'allineamento del testo nei paragrafi del JFormattedPane.
   *
   * @param align
   *          allineamento
   */
  public void setAlignment(int align) {
    SimpleAttributeSet set = new SimpleAttributeSet();
    // The ALIGN_ constants of this class have the same values as those of StyleConstants, so they
    // pass through unchanged. For example, ALIGN_CENTER = 1 = StyleConstants.ALIGN_CENTER.
    StyleConstants.setAlignment(set, align);
    // Applies to the paragraphs touched by the selection, or to the caret's paragraph if there is
    // no selection. true replaces their previous paragraph attributes instead of merging.
    setParagraphAttributes(set, true);
  }

  /**
   * Imposta il formato di default del testo nel JFormattedPane.
   *
   * @param style
   *          formato di default
   */
  public void setDefaultStyle(Style style) {
    defaultStyle = style;
  }

  /**
   * Imposta il testo nel JFormattedPane con il formato corrente.
   *
   * @param text
   *          stringa di testo
   */
  @Override
  public void setText(String text) {
    setText(text, defaultStyle);
  }

  /**
   * Imposta il testo nel JFormattedPane con il formato specificato come parametro.
   *
   * @param text
   *          stringa di testo
   * @param style
   *          formato del testo
   *
   * @see JTextPane#setText(String)
   */
  public void setText(String text, Style style) {
    try {
      // Clearing first makes the insert at offset 0 a full replacement of the content.
      clearText();
      getStyledDocument().insertString(0, text, style);
    } catch (BadLocationException e) {
      e.printStackTrace();
    }
  }

  /**
   * Crea il formato di default del testo utilizzando l'attuale formato dell'interfaccia grafica.
   */
  private void createDefaultStyle() {
    // Called once per pane. The null parent means only the family and size set below are defined,
    // and other attributes fall back to the document defaults.
    defaultStyle = getStyledDocument().addStyle("DefaultStyle", null);
    
    // The look and feel must supply a Font for "TextPane.font". A missing entry makes the next
    // line throw NullPointerException.
    Font font = (Font) UIManager.get("TextPane.font");
    StyleConstants.setFontFamily(defaultStyle, font.getFamily());
    StyleConstants.setFontSize(defaultStyle, font.getSize());
  }

}
