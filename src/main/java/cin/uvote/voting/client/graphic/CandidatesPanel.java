/*
 * Shows one choices contest as a grid of cells with Back, Info and Next buttons below it.
 * setChoices wraps the flat list of choices in a table model that lays them out row by row, and a
 * renderer passed in by the caller draws each cell. Selecting a cell enables Info and Next only
 * when the cell holds a choice. The buttons then pass the model value of the selected cell to the
 * abstract choose and showChoiceInformation methods, while Back calls back. Every component is
 * created lazily by its getter and reused, so initialize only has to place the title, the scroll
 * pane and the buttons panel.
 */
package cin.uvote.voting.client.graphic;

import cin.swing.KeyMapper;
import cin.uvote.voting.client.managers.LookAndFeelManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Screen where the voter picks one choice of a choices contest: a candidate, an affiliation or a
 * referendum option.
 */
public abstract class CandidatesPanel extends JPanel {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The height of a row of the choices table. */
    private static final int ROW_HEIGHT = 60;

    /** The button to return to the ballot list. */
    private JButton backButton = null;

    /** The internationalization resource bundle. */
    private ResourceBundle bundle;

    /** The panel that hosts the buttons. */
    private JPanel buttonsPanel = null;

    /** The table of the choices. */
    private JTable choicesTable = null;

    /** The scroll pane that holds the table of the choices. */
    private JScrollPane jScrollPane = null;

    /** The button to view the information of the selected choice. */
    private JButton infoButton = null;

    /** The button to go on with the selected choice. */
    private JButton nextButton = null;

    /** The label that holds the name of the contest. */
    private JLabel titleLabel = null;

    /**
     * Constructor taking the internationalization resource bundle as parameter.
     *
     * @param bundle the internationalization resource bundle
     */
    public CandidatesPanel(ResourceBundle bundle) {
        // The bundle is stored before initialize, because the lazy getters read button texts and
        // title look from it.
        this.bundle = bundle;
        initialize();
    }

    /**
     * Returns to the ballot list without voting.
     */
    protected abstract void back();

    /**
     * Goes on with the chosen choice.
     *
     * @param choice the chosen candidate, affiliation or referendum option
     */
    protected abstract void choose(Object choice);

    /**
     * Shows the information of a choice.
     *
     * @param choice the candidate, affiliation or referendum option
     */
    protected abstract void showChoiceInformation(Object choice);

    /**
     * Sets the contest name and its choices, laid out row by row on the given columns.
     *
     * @param contestName the name of the choices contest
     * @param choices the candidates, affiliations or referendum options
     * @param numColumns the number of columns of the table
     * @param renderer the renderer of a choice
     */
    public void setChoices(String contestName, final List<?> choices, final int numColumns, TableCellRenderer renderer) {
        // Calling setChoices again replaces the title, renderer and model, so the same panel could
        // show another contest.
        getTitleLabel().setText(contestName);
        // The renderer is registered for Object.class, which is the column class
        // AbstractTableModel reports by default, so it draws every cell.
        getChoicesTable().setDefaultRenderer(Object.class, renderer);
        getChoicesTable().setModel(new AbstractTableModel() {

            private static final long serialVersionUID = 1L;

            @Override
            public int getColumnCount() {
                // The table never has more columns than choices. For example, 2 choices with
                // numColumns 3 give 2 columns. An empty list or a numColumns of 0 gives 0 columns,
                // and getRowCount then divides by zero and throws ArithmeticException, so both
                // must be at least 1.
                return Math.min(numColumns, choices.size());
            }

            @Override
            public int getRowCount() {
                // This is ceiling division. For example, 7 choices in 3 columns give (7 + 3 - 1) /
                // 3 = 3 rows, and the last row is only partly filled.
                return (choices.size() + getColumnCount() - 1) / getColumnCount();
            }

            @Override
            public Object getValueAt(int row, int col) {
                // Cells are numbered row by row. With 3 columns, cell (2, 0) is index 6, the
                // seventh choice, and cell (2, 1) is index 7, which lies past the end of 7 choices
                // and returns null so the renderer draws a blank cell.
                int index = row * getColumnCount() + col;
                return index < choices.size() ? choices.get(index) : null;
            }
        });
        // Every row has the fixed height of ROW_HEIGHT pixels, whatever the renderer's preferred
        // size.
        getChoicesTable().setRowHeight(ROW_HEIGHT);
    }

    /**
     * Gives the focus to the choices table.
     */
    public void setDefaultFocus() {
        // requestFocusInWindow only succeeds once the panel is displayed, so callers invoke this
        // after the panel has been shown.
        getChoicesTable().requestFocusInWindow();
    }

    /**
     * Gets the choice in the selected cell.
     *
     * @return the selected choice, <code>null</code> when none
     */
    private Object getSelectedChoice() {
        // A selected index of -1 means nothing is selected. A selected blank trailing cell also
        // yields null through the model, so null covers both cases.
        if (getChoicesTable().getSelectedRow() < 0 || getChoicesTable().getSelectedColumn() < 0) return null;
        return getChoicesTable().getValueAt(getChoicesTable().getSelectedRow(), getChoicesTable().getSelectedColumn());
    }

    /**
     * Gets the button to return to the ballot list.
     *
     * @return the button to return to the ballot list
     */
    private JButton getBackButton() {
        if (backButton == null) {
            backButton = new JButton(bundle.getString("CandidatesPanel.BackButton.Text"));
            backButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/red.png")));
            backButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    back();
                }
            });
        }
        return backButton;
    }

    /**
     * Gets the panel that hosts the buttons.
     *
     * @return the panel that hosts the buttons
     */
    private JPanel getButtonsPanel() {
        if (buttonsPanel == null) {
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setHgap(40);
            buttonsPanel = new JPanel(flowLayout);
            buttonsPanel.setOpaque(false);
            buttonsPanel.add(getBackButton());
            buttonsPanel.add(getInfoButton());
            buttonsPanel.add(getNextButton());
        }
        return buttonsPanel;
    }

    /**
     * Gets the table of the choices: one cell selected at a time, the buttons enabled only on a
     * cell that holds a choice.
     *
     * @return the table of the choices
     */
    private JTable getChoicesTable() {
        if (choicesTable == null) {
            choicesTable = new JTable();
            // With cell selection on and SINGLE_SELECTION mode, exactly one cell is chosen at a
            // time rather than a whole row.
            choicesTable.setCellSelectionEnabled(true);
            choicesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Removing the header leaves the table as a plain grid of choices.
            choicesTable.setTableHeader(null);
            choicesTable.setFillsViewportHeight(true);
            // Enter reaches the next button instead of moving the table's selection.
            choicesTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
            ListSelectionListener listener = new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Both buttons follow whether the selected cell holds a choice, so clicking a
                    // blank trailing cell disables them again.
                    getInfoButton().setEnabled(getSelectedChoice() != null);
                    getNextButton().setEnabled(getSelectedChoice() != null);
                }
            };
            // The listener is added to both the row and the column selection models. Moving along
            // a row changes only the column selection, and moving down a column changes only the
            // row selection, so one listener on its own would miss half the moves.
            choicesTable.getSelectionModel().addListSelectionListener(listener);
            choicesTable.getColumnModel().getSelectionModel().addListSelectionListener(listener);
        }
        return choicesTable;
    }

    /**
     * Gets the button to view the information of the selected choice.
     *
     * @return the button to view the information of the selected choice
     */
    private JButton getInfoButton() {
        if (infoButton == null) {
            infoButton = new JButton(bundle.getString("CandidatesPanel.InfoButton.Text"));
            infoButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/blue.png")));
            // Info starts disabled, because no cell is selected when the table is first shown.
            infoButton.setEnabled(false);
            infoButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    showChoiceInformation(getSelectedChoice());
                }
            });
        }
        return infoButton;
    }

    /**
     * Gets the button to go on with the selected choice.
     *
     * @return the button to go on with the selected choice
     */
    private JButton getNextButton() {
        if (nextButton == null) {
            nextButton = new JButton(bundle.getString("CandidatesPanel.NextButton.Text"));
            nextButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/green.png")));
            // Next also starts disabled, and the selection listener in getChoicesTable turns it on
            // only when a real choice is selected.
            nextButton.setEnabled(false);
            nextButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    choose(getSelectedChoice());
                }
            });
            // Enter is bound to Next through KeyMapper. The table's own Enter binding is removed
            // in getChoicesTable so that the key is not used up by moving the table's selection.
            KeyMapper.assignKeyStroke(nextButton, KeyEvent.VK_ENTER, 0);
        }
        return nextButton;
    }

    /**
     * Gets the scroll pane that holds the table of the choices.
     *
     * @return the scroll pane that holds the table of the choices
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            // The table sits in a scroll pane, so contests with more rows than fit on screen can
            // be scrolled.
            jScrollPane.setViewportView(getChoicesTable());
        }
        return jScrollPane;
    }

    /**
     * Gets the label that holds the name of the contest.
     *
     * @return the label that holds the name of the contest
     */
    private JLabel getTitleLabel() {
        if (titleLabel == null) {
            titleLabel = new JLabel();
            titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            LookAndFeelManager.setDefaultFont(bundle, "TitleLabel", titleLabel);
            LookAndFeelManager.setDefaultForeground(bundle, "TitleLabel", titleLabel);
        }
        return titleLabel;
    }

    /**
     * Lays out title, choices and buttons.
     */
    private void initialize() {
        this.setLayout(new BorderLayout());
        this.setOpaque(false);
        // Creating the scroll pane here also creates the table. The table's listener reaches the
        // buttons through their lazy getters, so the order of these adds does not matter.
        this.add(getTitleLabel(), BorderLayout.NORTH);
        this.add(getJScrollPane(), BorderLayout.CENTER);
        this.add(getButtonsPanel(), BorderLayout.SOUTH);
    }
}
