package cin.uvote.voting.client.graphic;

import cin.uvote.voting.client.managers.LookAndFeelManager;
import cin.uvote.xmldata.core.BallotStatusType;
import cin.uvote.xmldata.core.VoterBallotStatusStructure;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.xml.bind.JAXBException;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * <p>
 * This <code>JPanel</code> extends is primarily used
 * inside the standard/secret voting session interfaces.
 */
public abstract class BallotSelectionPanel extends JPanel {
	
    /** Serial version UID. */
    private static final long serialVersionUID = 1L;
    
    /**
     * Inner class that defines the model (i.e. the data) for electio selection table.
     */
    static class ElectionsTableModel extends AbstractTableModel {

        
        /** Serial version UID. */
        private static final long serialVersionUID = 7160142669460748366L;
        
        /** The list of ballots available for the voter. */
        private List<VoterBallotStatusStructure> ballotsStatusList;
        
        /** The number of columns presented in the table. */
        private int numColumns;

        /**
         * Constructor taking the list of available ballots as parameter and the number of columns presented in the table.
         *
         * @param ballotsStatusList the list of available ballots
         * @param numColumns the number of columns
         */
        public ElectionsTableModel(List<VoterBallotStatusStructure> ballotsStatusList, ResourceBundle bundle, int numColumns) {
            this.ballotsStatusList = ballotsStatusList;
            this.numColumns = numColumns;
        }

        /* (non-Javadoc)
         * @see javax.swing.table.TableModel#getColumnCount()
         */
        @Override
        public int getColumnCount() {
            // Never shows more columns than there are ballots, e.g. 2 ballots with 3 columns
            // requested gives 2 columns. A null list keeps the requested count.
            if (ballotsStatusList != null && ballotsStatusList.size() < numColumns)
                return ballotsStatusList.size();
            else
                return numColumns;
        }

        /* (non-Javadoc)
         * @see javax.swing.table.TableModel#getRowCount()
         */
        @Override
        public int getRowCount() {
            // A null or empty list gives no rows, and the division below is not reached.
            if (ballotsStatusList == null || ballotsStatusList.size() == 0) return 0;
            // Rounds the row count up so a partly filled last row still gets a row, e.g. 7 ballots
            // over 3 columns gives 2.33, so 3 rows.
            float floatRowCount = (float)ballotsStatusList.size() / numColumns;
            int intRowCount = (int)floatRowCount;
            if (floatRowCount > intRowCount){
               return (intRowCount+1);
            } else {
                return intRowCount;
            }
        }
        
        /* (non-Javadoc)
         * @see javax.swing.table.TableModel#getValueAt(int, int)
         */
        @Override
        public VoterBallotStatusStructure getValueAt(int row, int col) {
            // Cells are numbered row by row using the clamped column count, e.g. 3 columns, row 1,
            // column 2 gives index 5. An index outside the list returns null; that is how the
            // empty trailing cells of the last row appear (7 ballots in 3 columns: row 2, column 1
            // gives index 7).
            int index = col+row*getColumnCount();
            if (index > -1 && index < ballotsStatusList.size())
                return ballotsStatusList.get(index);
            else
                return null;
        }
        
    }
    
    /**
     * Inner class that defines the logic that is applied whenever an item is selected in the
     * Elections table.
     */
    class SelectionListener implements ListSelectionListener {
        
        /* (non-Javadoc)
         * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
         */
        @Override
        public void valueChanged (ListSelectionEvent event) {
            // This listener is registered on both the row and the column selection models, so one
            // cell change can fire it twice. Each call reads the current selected row and column,
            // so both calls reach the same state. Intermediate events while adjusting are ignored.
            if (event.getValueIsAdjusting()) return;

            // Null when the selected cell is empty or lies outside the list.
            VoterBallotStatusStructure ballotStatus = (VoterBallotStatusStructure)getElectionTable().getModel().getValueAt(getElectionTable().getSelectedRow(), getElectionTable().getSelectedColumn());

            if (ballotStatus == null) {
                getSelectBallotButton().setEnabled(false);
                getBallotInfoButton().setEnabled(false);
                getSelectedBallotLabel().setText("");
            } else {
                getSelectedBallotLabel().setText(ballotStatus.getElectionIdentifier().getElectionName());
                getBallotInfoButton().setEnabled(true);
                // Ballot information is offered for any ballot, but selecting for voting only for
                // ballots whose status is TO_VOTE.
                if (ballotStatus.getStatus().equals(BallotStatusType.TO_VOTE))
                    getSelectBallotButton().setEnabled(true);
                else
                    getSelectBallotButton().setEnabled(false);
            }

        }
    }

    /** The Button to view the election information. */
    private JButton ballotInfoButton = null;
    
    /** The internationalization <code>ResourceBundle</code> for the component. */
    private ResourceBundle bundle;
    
    /** The panel that hosts the buttons placed at the center of the bottom area. */
    private JPanel centerButtonPanel = null;
    
    /** The panel that hosts the buttons placed at the east of the bottom area. */
    private JPanel eastButtonPanel = null;
    
    /** The table that allows the selection of the election. */
    private JTable electionTable = null;
    
    /** The button to close the voting session. */
    private JButton endSessionButton = null;
    
    /** The scroll pane that hosts the elections table. */
    private JScrollPane jScrollPane = null;
    
    /** The panel that hosts the buttons placed at the north of the bottom area. */
    private JPanel northButtonPanel = null;
    
    /** The Button to select an election for voting. */
    private JButton selectBallotButton = null;
    
    /** The label that holds the name of the selected ballot/election. */
    private JLabel selectedBallotLabel = null;
    
    /** The label that holds the title of the selected ballot/election. */
    private JLabel selectedBallotTitleLabel = null;
    
    /** The panel that hosts all the bottom area components. */
    private JPanel southPanel = null;
    
    /** This variable refers to the total available height in the Election Selection Panel. */
    private int availableHeight;
    
    /** This variable indicates whether the user can abstain during voting. */
    private boolean abstentionDisabled = true;
    
    /**
     * Ballot selection JPanel. This is the panel where the voter
     * chooses the type of election for which casting a vote and where
     * voter choose the vote type. This JPanel is added
     * to the secret/standard voting sessions framework panel.
     */    
	public BallotSelectionPanel(ResourceBundle bundle, boolean abstentionDisabled) throws JAXBException {
        // Both fields must be set before initialize(), because the lazy getters it triggers read
        // the bundle and the abstention flag.
        this.bundle = bundle;
        this.abstentionDisabled = abstentionDisabled;
		initialize();
	}
	
	/**
	 * Sets the available height. This operation must be performed before the panel is shown.
	 *
	 * @param height the height of the panel that is available for it
	 */
	public void setAvailableHeight(int height) {
	    // Must be called before setBallotStatusList, whose table sizing throws when the height is
	    // still below 1.
	    availableHeight = height;
	}
	
    /**
     * Sets the ballot status list structure.
     *
     * @param ballotsStatusList the ballots' status list representing the ballots under consideration and their status
     * @param votingPresentationNumColumns the number of columns in which the elections must be presented
     */
    public void setBallotStatusList(List<VoterBallotStatusStructure> ballotsStatusList, int votingPresentationNumColumns){
        ElectionsTableModel model = new ElectionsTableModel(ballotsStatusList, bundle, votingPresentationNumColumns);
        getElectionTable().setModel(model);
        if (ballotsStatusList.size() == 1) getElectionTable().changeSelection(0, 0, false, false);
        // Runs after the new model is set, because the row height is derived from the new row
        // count.
        adjustTable();
        getElectionTable().updateUI();
    }
	
    /**
     * <p>
     * Sets the default focus to the component.
     * </p>
     */
    public void setDefaultFocus() {
        // The table is normally already built by initialize(), which runs from the constructor.
        if (electionTable != null)
            getElectionTable().requestFocus();
    }
	   
    /**
     * This method is invoked when the end session button is clicked and it must hook into the  
     * controller's method of closing the user's session.
     */
    protected abstract void closeVotingSession();
    
    /**
     * Handles exceptions.
     *
     * @param e the <code>Throwable</code> that must be handled by the client.
     */
    protected abstract void handleException(Throwable e);
    
    /**
     * Sets the election description.
     *
     * @param electionIdentifier the instance of the <code>ElectionIdentifierStructure</code> representing the election
     */
    protected abstract void setElectionDescription(ElectionIdentifierStructure electionIdentifier);
    
    /**
     * Selects the chosen election and proceeds with vote casting.
     */
    protected abstract void voteForElection(ElectionIdentifierStructure electionIdentifier);
    
    /**
     * Adjusts the height of the election selection table.
     */
    private void adjustTable() {
        
        // Any value below 1 counts as not set.
        if (availableHeight < 1) throw new NullPointerException("availableHeight not set");
        
        // Height left for the rows is the panel height minus the south area's preferred height and
        // the titled border's height. For example, 600 - 120 - 30 gives 450, so 3 rows get 150
        // each.
        double tableAvailableHeight = 
            availableHeight
            - getSouthPanel().getPreferredSize().getHeight()
            - ((TitledBorder)getJScrollPane().getBorder()).getMinimumSize(getJScrollPane()).getHeight();
        
        double rowHeight = tableAvailableHeight / getElectionTable().getRowCount();
        // The computed height is applied only above 1 pixel, so the table keeps its current row
        // height when no usable space remains.
        if (rowHeight > 1.0)
            getElectionTable().setRowHeight((int)rowHeight);
    }

    /**
     * Gets the Button to view the election information.
     *
     * @return the Button to view the election information
     */
    private JButton getBallotInfoButton() {
        if (ballotInfoButton == null) {
            ballotInfoButton = new JButton();
            ballotInfoButton.setText(bundle.getString("BallotSelectionPanel.BallotInfoButton.Text"));
            ballotInfoButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/blue.png")));
            ballotInfoButton.setEnabled(false);
            ballotInfoButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The button is enabled only after the selection listener found a ballot in
                    // the selected cell, so the value is not null here.
                    VoterBallotStatusStructure ballotStatus =
                        (VoterBallotStatusStructure)getElectionTable()
                            .getModel().getValueAt(
                                    getElectionTable().getSelectedRow(), 
                                    getElectionTable().getSelectedColumn()
                            );
                    ElectionIdentifierStructure electionIdentifier = ballotStatus.getElectionIdentifier();
                    setElectionDescription(electionIdentifier);
                }
            });
        }
        return ballotInfoButton;
    }

    /**
     * Gets the panel that hosts the buttons placed at the center of the bottom area.
     *
     * @return the panel that hosts the buttons placed at the center of the bottom area
     */
    private JPanel getCenterButtonPanel() {
        if (centerButtonPanel == null) {
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setHgap(40);
            centerButtonPanel = new JPanel();
            centerButtonPanel.setLayout(flowLayout);
            centerButtonPanel.setOpaque(false);
            centerButtonPanel.add(getBallotInfoButton(), null);
            centerButtonPanel.add(getSelectBallotButton(), null);
        }
        return centerButtonPanel;
    }

    /**
     * Gets the panel that hosts the buttons placed at the east of the bottom area.
     *
     * @return the panel that hosts the buttons placed at the east of the bottom area
     */
    private JPanel getEastButtonPanel() {
        // The east panel and the end session button exist only when abstention is not disabled.
        // Otherwise this returns null, which getSouthPanel checks.
        if (eastButtonPanel == null && !abstentionDisabled) {
            eastButtonPanel = new JPanel();
            eastButtonPanel.setLayout(new FlowLayout());
            eastButtonPanel.setOpaque(false);
            eastButtonPanel.add(getEndSessionButton(), null);
        }
        return eastButtonPanel;
    }

    /**
     * Gets the table that allows the selection of the election.
     * <p>
     * The table:
     * <ul>
     * <li>does not allow row and column selection, but only cell selection (an ElectionsTableModel must be assiciated)
     * </ul>
     *
     * @return the table that allows the selection of the election
     */
    private JTable getElectionTable() {
        if (electionTable == null) {
            electionTable = new JTable();
            
            // tab-out patch
            Action tabOut = new AbstractAction() {
                
                /** Serial version UID. */
                private static final long serialVersionUID = 7656282017021586271L;

                /**
                 * Passes the focus to the next component in the default focus sequence.
                 */
                public void actionPerformed(ActionEvent ae) {
                    // By default a JTable uses Tab to move between cells. This binding makes Tab
                    // leave the table instead.
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
                }
            };
            electionTable.getInputMap(JComponent.WHEN_FOCUSED).put(
                   KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "tabOut");
          electionTable.getActionMap().put("tabOut", tabOut);
          
          // shift-tab-out patch
          Action shiftTabOut = new AbstractAction() {
            
              /** Serial version UID. */
            private static final long serialVersionUID = 4679401651359490351L;

            /**
             * Passes the focus to the previous component in the default focus sequence.
             */
            public void actionPerformed(ActionEvent ae) {
                // Shift+Tab moves focus to the previous component instead of the previous cell.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
            }
          };
          // The key names in the input map and the action map must match exactly for the binding
          // to work.
          electionTable.getInputMap(JComponent.WHEN_FOCUSED).put(
                  KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), "shiftTabOut");
          electionTable.getActionMap().put("shiftTabOut", shiftTabOut);
          
          // configuracion jtable
          electionTable.setRowSelectionAllowed(false);
          electionTable.setColumnSelectionAllowed(false);
          electionTable.setCellSelectionEnabled(true);
          electionTable.setShowVerticalLines(true);
          electionTable.setShowHorizontalLines(true);
          electionTable.setTableHeader(null);
          electionTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
          electionTable.setFillsViewportHeight(true);
          electionTable.setIntercellSpacing(new Dimension(5,4));
          electionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          
          // configuracion del selection Listener
          SelectionListener listener = new SelectionListener();
          // The listener goes on both selection models, because moving within a row changes only
          // the column selection.
          electionTable.getColumnModel().getSelectionModel().addListSelectionListener(listener);
          electionTable.getSelectionModel().addListSelectionListener(listener);
          
            // set the cell renderers
            electionTable.setDefaultRenderer(Object.class, new BallotSelectionTableCellRenderer(bundle));
            
        }
        return electionTable;
    }

    /**
     * Gets the button to close the voting session.
     *
     * @return the button to close the voting session
     */
    private JButton getEndSessionButton() {
        // Returns null when abstention is disabled; callers reach it only through
        // getEastButtonPanel.
        if (endSessionButton == null && !abstentionDisabled) {
            endSessionButton = new JButton();
            endSessionButton.setText(bundle.getString("BallotSelectionPanel.EndSessionButton.Text"));
            endSessionButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/red.png")));
            endSessionButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    closeVotingSession();
                }
            });
        }
        return endSessionButton;
    }

    /**
     * Gets the scroll pane that hosts the elections table.
     *
     * @return the scroll pane that hosts the elections table
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            TitledBorder border = 
                BorderFactory.createTitledBorder(
                    null,
                    " "+bundle.getString("BallotSelectionPanel.ScrollPane.Border.Text")+" ",
                    TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION, 
                    LookAndFeelManager.getDefaultFont(bundle, "BallotSelectionPanel.ScrollPane.Border"),
                    LookAndFeelManager.getDefaultForeground(bundle, "BallotSelectionPanel.ScrollPane.Border")
                );
            jScrollPane.setBorder(border);
            jScrollPane.setOpaque(false);
            jScrollPane.setViewportView(getElectionTable());
        }
        return jScrollPane;
    }

    /**
     * Gets the panel that hosts the buttons placed at the north of the bottom area.
     *
     * @return the panel that hosts the buttons placed at the north of the bottom area
     */
    private JPanel getNorthButtonPanel() {
        if (northButtonPanel == null) {
            selectedBallotTitleLabel = new JLabel();
            selectedBallotTitleLabel.setText(bundle.getString("BallotSelectionPanel.SelectedBallotTitleLabel.Text"));
            northButtonPanel = new JPanel();
            northButtonPanel.setLayout(new FlowLayout());
            northButtonPanel.setOpaque(false);
            northButtonPanel.add(selectedBallotTitleLabel, null);
            northButtonPanel.add(getSelectedBallotLabel(), null);
        }
        return northButtonPanel;
    }

    /**
     * Gets the select button that allows the selction of the election.
     *
     * @return the select button that allows the selction of the election
     */
    private JButton getSelectBallotButton() {
        if (selectBallotButton == null) {
            selectBallotButton = new JButton();
            selectBallotButton.setText(bundle.getString("BallotSelectionPanel.SelectBallotButton.Text"));
            selectBallotButton.setIcon(new ImageIcon(getClass().getResource("/cin/uvote/voting/client/images/green.png")));
            selectBallotButton.setEnabled(false);
            selectBallotButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    VoterBallotStatusStructure ballotStatus =
                        (VoterBallotStatusStructure)getElectionTable()
                            .getModel().getValueAt(
                                    getElectionTable().getSelectedRow(), 
                                    getElectionTable().getSelectedColumn()
                            );
                    voteForElection(ballotStatus.getElectionIdentifier());
                }
            });
        }
        return selectBallotButton;
    }

    /**
     * Gets the label that holds the name of the selected ballot/election.
     *
     * @return the label that holds the name of the selected ballot/election
     */
    private JLabel getSelectedBallotLabel() {
        if (selectedBallotLabel == null) {
            selectedBallotLabel = new JLabel();
            selectedBallotLabel.setText("");
            LookAndFeelManager.setDefaultFont(bundle, "BallotSelectionPanel.SelectedBallotLabel", selectedBallotLabel);
            LookAndFeelManager.setDefaultForeground(bundle, "BallotSelectionPanel.SelectedBallotLabel", selectedBallotLabel);
        }
        return selectedBallotLabel;
    }

    /**
     * Gets the panel that hosts all the bottom area components.
     *
     * @return the panel that hosts all the bottom area components
     */
    private JPanel getSouthPanel() {
        if (southPanel == null) {
            southPanel = new JPanel();
            southPanel.setLayout(new BorderLayout());
            southPanel.setOpaque(false);
            southPanel.add(getNorthButtonPanel(), BorderLayout.NORTH);
            southPanel.add(getCenterButtonPanel(), BorderLayout.CENTER);
            // The east panel is added only when it exists.
            if (getEastButtonPanel() != null)
                southPanel.add(getEastButtonPanel(), BorderLayout.EAST);
        }
        return southPanel;
    }
    
    /**
     * <p>
     * This method initializes this class.
     * </p>
     */
    private void initialize() {
        // The south panel must be in place here because adjustTable reads its preferred height.
        this.setLayout(new BorderLayout());
        this.setOpaque(false);
        this.add(getJScrollPane(), BorderLayout.CENTER);
        this.add(getSouthPanel(), BorderLayout.SOUTH);
    }

    
}
