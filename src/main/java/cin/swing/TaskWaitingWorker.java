package cin.swing;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * Classe che estende {@link SwingWorker} e permette di eseguire un determinato task e nel frattempo visualizzare la progress bar
 * per indicare all'utente che il sistema sta svolgendo una lavorazione e di attendere. Una volta terminato il task la progress bar
 * scompare e viene liberato il sistema.
 * 
 * @param <T>
 *          tipo valore di ritorno
 * @param <V>
 *          tipo valore pubblicabile
 */
public abstract class TaskWaitingWorker<T, V> extends SwingWorker<T, V> {

  /**
   * {@link WaitingDialog} relativo al worker.
   */
  private WaitingDialog waitingDialog;

  /**
   * Costruttore
   * 
   * @param parentDialog
   *          {@link Dialog} in attesa intanto che il processo va avanti
   */
  public TaskWaitingWorker(Dialog parentDialog) {
    waitingDialog = new WaitingDialog(parentDialog);
  }

  /**
   * Costruttore
   * 
   * @param parentFrame
   *          {@link Frame} in attesa intanto che il processo va avanti
   */
  public TaskWaitingWorker(Frame parentFrame) {
    waitingDialog = new WaitingDialog(parentFrame);
  }

  /**
   * Metodo da implementare che modella il task da svolgere in background.
   * 
   * @return valore dal tipo specificato
   * 
   * @throws Exception
   * 
   * @see SwingWorker#doInBackground()
   */
  protected abstract T doAction() throws Exception;

  /**
   * Metodo di default di {@link SwingWorker} modificato per includere il funzionamento della classe.
   * 
   * @see SwingWorker#doInBackground()
   */
  @Override
  protected T doInBackground() throws Exception {
    // doInBackground runs on a worker thread, so showing the dialog is posted to the event
    // dispatch thread. The dialog is modal, so the posted runnable stays inside setVisible until
    // done() disposes the dialog.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        waitingDialog.getOwner().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        waitingDialog.setVisible(true);
      }
    });

    return doAction();
  }

  /**
   * @see javax.swing.SwingWorker#done()
   */
  @Override
  protected void done() {
    // done() runs on the event dispatch thread after doAction returns or throws, closing the
    // dialog and restoring the owner's cursor. Subclasses that override done() must call this one.
    waitingDialog.dispose();
    waitingDialog.getOwner().setCursor(Cursor.getDefaultCursor());

    super.done();
  }

  /**
   * Ritorna l'attuale finestra di attesa.
   * 
   * @return finestra di attesa
   */
  protected WaitingDialog getWaitingDialog() {
    return waitingDialog;
  }

}
