/*
 * Declares the JAXB root element ChoicesContest, which holds a contest identifier, three lists of
 * choices (candidates, affiliations, referendum options) and a layout section. JAXB fills the
 * fields directly when unmarshalling; Java callers read them through getters, and the list getters
 * create an empty list on first use so they never return null. propOrder writes the identifier
 * first, then all candidates, all affiliations, all referendum options, and the presentation last.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.CandidateStructure;

/**
 * The choices a contest offers: candidates, affiliations or referendum options.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "choicesContestIdentifier",
    "candidate",
    "affiliation",
    "referendumOption",
    "presentation"
})
@XmlRootElement(name = "ChoicesContest")
public class ChoicesContest implements Serializable
{
    private static final long serialVersionUID = 3889521338961411446L;

    // Written after the candidates even though it is declared first, because propOrder orders the
    // elements.
    @XmlElement(name = "Affiliation")
    protected List<Affiliation> affiliation;

    // Candidates use the EML CandidateStructure type and are read and written in the
    // urn:oasis:names:tc:evs:schema:eml namespace, unlike the other children of this element.
    @XmlElement(name = "Candidate", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected List<CandidateStructure> candidate;

    @XmlElement(name = "ChoicesContestIdentifier")
    protected ChoicesContestIdentifier choicesContestIdentifier;

    // Optional layout block; it stays null when the document has no Presentation element.
    @XmlElement(name = "Presentation")
    protected ChoicesContest.Presentation presentation;

    @XmlElement(name = "ReferendumOption")
    protected List<ReferendumOption> referendumOption;

    /**
     * Gets the value of the affiliation property.
     *
     */
    public List<Affiliation> getAffiliation()
    {
        // A contest whose document lists no affiliations gets an empty list stored and returned
        // here rather than null, and later additions go straight into the field.
        if (this.affiliation == null)
            this.affiliation = new ArrayList<>();

        return this.affiliation;
    }

    /**
     * Gets the value of the candidate property.
     *
     */
    public List<CandidateStructure> getCandidate()
    {
        if (this.candidate == null)
            this.candidate = new ArrayList<>();

        return this.candidate;
    }

    /**
     * Gets the value of the choicesContestIdentifier property.
     *
     */
    public ChoicesContestIdentifier getChoicesContestIdentifier()
    {
        // Returns null when the document has no ChoicesContestIdentifier element.
        return this.choicesContestIdentifier;
    }

    /**
     * Gets the value of the presentation property.
     *
     */
    public ChoicesContest.Presentation getPresentation()
    {
        return this.presentation;
    }

    /**
     * Gets the value of the referendumOption property.
     *
     */
    public List<ReferendumOption> getReferendumOption()
    {
        // Same lazy pattern as the other list getters: the live list comes back, never null.
        if (this.referendumOption == null)
            this.referendumOption = new ArrayList<>();

        return this.referendumOption;
    }

    /**
     * How the choices are laid out.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "numColumns"
    })
    public static class Presentation implements Serializable
    {
        // Presentation is static, so JAXB can create it without an enclosing ChoicesContest.
        private static final long serialVersionUID = -2391255910322615627L;

        // Primitive int: a Presentation element without NumColumns leaves 0, so a value of 0
        // cannot be told apart from a missing element.
        @XmlElement(name = "NumColumns")
        protected int numColumns;

        /**
         * Gets the value of the numColumns property.
         *
         */
        public int getNumColumns()
        {
            return this.numColumns;
        }

    }

}
