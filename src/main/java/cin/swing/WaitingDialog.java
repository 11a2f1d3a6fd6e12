package cin.swing;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Dialog che mostra una progress bar che segnala l'attesa per l'utente a completare un determinato task.
 */
public class WaitingDialog extends JDialog {

  /**
   * 
   * Version di serializzazione delle classe utilizzata in caso di conflitto di versioni.
   * 
   */
  private static final long serialVersionUID = 1L;

  // =======================================================================================
  // Componenti
  // =======================================================================================

  /**
   * {@link JPanel} host.
   */
  private JPanel jContentPane = null;

  /**
   * Barra di progresso.
   */
  private JProgressBar jProgressBar;

  /**
   * Etichetta della nota.
   */
  private JLabel noteLabel;

  // =======================================================================================
  // Costruttori
  // =======================================================================================

  /**
   * Costruttore.
   * 
   * @param owner
   *          finestra contenitore
   */
  public WaitingDialog(Dialog owner) {
    // Modal: setVisible(true) does not return until the dialog is hidden or disposed.
    super(owner, true);
    initialize();
  }

  /**
   * Costruttore.
   * 
   * @param owner
   *          finestra contenitore
   */
  public WaitingDialog(Frame owner) {
    super(owner, true);
    initialize();
  }

  // =======================================================================================
  // Metodi
  // =======================================================================================

  /**
   * Ritorna la barra di progresso.
   * 
   * @return barra di progresso
   */
  public JProgressBar getProgressBar() {
    if (jProgressBar == null) {
      jProgressBar = new JProgressBar();
      // No progress value is shown, only the busy animation. Callers may switch to determinate
      // mode through getProgressBar().
      jProgressBar.setIndeterminate(true);
      jProgressBar.setStringPainted(false);
    }
    return jProgressBar;
  }

  /**
   * Imposta il messaggio.
   * 
   * @param note
   *          messaggio
   */
  public void setNote(String note) {
    getNoteLabel().setText(note);
    // The dialog is not resizable, so pack is needed for the window to fit a longer note.
    pack();
  }

  /**
   * @see javax.swing.JDialog#setVisible(boolean)
   */
  @Override
  public void setVisible(boolean visible) {
    if (visible) {
      // Recentered on the owner at each show, since the owner may have moved since construction.
      setLocationRelativeTo(getOwner());
    }
    
    super.setVisible(visible);
  }

  /**
   * Ritorna il pannello di contenuto.
   * 
   * @return {@link JPanel}
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel();
      jContentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      jContentPane.setLayout(new GridBagLayout());
      GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
      gridBagConstraints0.gridx = 0;
      gridBagConstraints0.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints0.gridy = 0;
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
      // The bar on row 1 stretches to the column width, which the note label sets when it is
      // wider.
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.gridy = 1;
      jContentPane.add(getNoteLabel(), gridBagConstraints0);
      jContentPane.add(getProgressBar(), gridBagConstraints1);
    }
    return jContentPane;
  }

  /**
   * Ritorna l'etichetta della nota.
   * 
   * @return {@link JLabel}
   */
  private JLabel getNoteLabel() {
    if (noteLabel == null) {
      noteLabel = new JLabel();
      // Only it_IT and plain "it" get the Italian text. Another Italian variant such as it_CH
      // falls back to English.
      if (Locale.getDefault().equals(Locale.ITALY) || Locale.getDefault().equals(Locale.ITALIAN)) {
        noteLabel.setText("Attendere prego...");
      } else {
        noteLabel.setText("Please wait...");
      }
    }

    return noteLabel;
  }

  /**
   * Inizializza il dialog.
   */
  private void initialize() {
    setResizable(false);
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // The user cannot close the dialog from the window frame. It goes away only when code hides or
    // disposes it.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setContentPane(getJContentPane());

    addComponentListener(new ComponentListener() {

      /**
       * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
       */
      public void componentHidden(ComponentEvent event) {
      }

      /**
       * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
       */
      public void componentMoved(ComponentEvent event) {
        // Moving the dialog snaps it back to the centre of its owner.
        setLocationRelativeTo(getOwner());
      }

      /**
       * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
       */
      public void componentResized(ComponentEvent event) {
      }

      /**
       * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
       */
      public void componentShown(ComponentEvent event) {
      }

    });

    // Sizes the dialog to its content before it is first shown.
    pack();
  }

}
