/*
 * Draws candidates and affiliations with the referendum option cell renderer. It copies the
 * display name of each choice into a new ReferendumOption and passes that object to the parent, so
 * every kind of choice looks the same in the table. The static getChoiceName gives the text the
 * voter reads. VotingFrame also uses it for the recorded selection name and the title of the
 * information dialog.
 */
package cin.uvote.voting.client.graphic;

import cin.uvote.xmldata.core.Affiliation;
import cin.uvote.xmldata.core.ReferendumOption;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JTable;

import oasis.names.tc.evs.schema.eml.CandidateStructure;

/**
 * Renderer of each cell of a candidates or affiliations table: it draws the candidate (with the
 * list it runs for) or the affiliation the way {@link ReferendumOptionsTableCellRenderer} draws
 * an option.
 */
public class CandidatesTableCellRenderer extends ReferendumOptionsTableCellRenderer {

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor taking the internationalization resource bundle as parameter.
     *
     * @param bundle the internationalization resource bundle.
     */
    public CandidatesTableCellRenderer(ResourceBundle bundle) {
        super(bundle);
    }

    /* (non-Javadoc)
     * @see cin.uvote.voting.client.graphic.ReferendumOptionsTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        // A null value is passed on to the parent unchanged, so the blank trailing cells of the
        // last row stay blank.
        ReferendumOption shown = null;
        if (value != null) {
            // A throwaway option is built on every call, and it carries only the name; no
            // identifier or other fields are copied.
            shown = new ReferendumOption();
            shown.setName(getChoiceName(value));
        }
        return super.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, col);
    }

    /**
     * Gets the name the voter reads for a candidate (with its list, when it has one), an
     * affiliation or a referendum option.
     *
     * @param choice the candidate, affiliation or referendum option
     * @return the name of the choice
     */
    public static String getChoiceName(Object choice) {
        if (choice instanceof CandidateStructure) {
            CandidateStructure candidate = (CandidateStructure) choice;
            // A candidate without an affiliation shows only its own name. A candidate with one
            // shows both, so candidate "Name" running for "List" reads "Name (List)".
            if (candidate.getAffiliationName() == null) return candidate.getCandidateName();
            return candidate.getCandidateName() + " (" + candidate.getAffiliationName() + ")";
        }
        if (choice instanceof Affiliation) return ((Affiliation) choice).getName();
        // Anything that is neither a candidate nor an affiliation is treated as a referendum
        // option. Another type throws ClassCastException, and a null choice reaches getName and
        // throws NullPointerException.
        return ((ReferendumOption) choice).getName();
    }
}
