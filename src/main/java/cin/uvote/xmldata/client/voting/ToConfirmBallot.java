/*
 * JAXB data shown to the voter for confirmation: an election identifier plus the chosen items as
 * plain strings. It is marshalled as ToConfirmBallot, with ElectionIdentifier first and then one
 * Choice element per entry.
 */
package cin.uvote.xmldata.client.voting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * The ballot the voter is asked to confirm: the election and the chosen names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "electionIdentifier",
    "choice"
})
@XmlRootElement(name = "ToConfirmBallot")
public class ToConfirmBallot implements Serializable
{
    private static final long serialVersionUID = 6585340110026883731L;

    // Each choice is a string element, and the list order is the order in which the Choice
    // elements are written.
    @XmlElement(name = "Choice")
    protected List<String> choice;

    @XmlElement(name = "ElectionIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected ElectionIdentifierStructure electionIdentifier;

    /**
     * Gets the value of the choice property.
     *
     */
    public List<String> getChoice()
    {
        // The list is created on the first call, so choices are added through the returned list. A
        // ballot with no choices marshals with no Choice elements.
        if (this.choice == null)
            this.choice = new ArrayList<>();

        return this.choice;
    }

    /**
     * Sets the value of the electionIdentifier property.
     *
     */
    public void setElectionIdentifier(ElectionIdentifierStructure value)
    {
        this.electionIdentifier = value;
    }

}
