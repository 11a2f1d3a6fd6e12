/*
 * JAXB message asking the election office for the voting information of one election, named by an
 * EML election identifier and marshalled as ElectionVotingInformationRequest. The identifier is
 * its only content, so the request carries no voter or event.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * Asks an election.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "electionIdentifier"
})
@XmlRootElement(name = "ElectionVotingInformationRequest")
public class ElectionVotingInformationRequest implements Serializable
{
    private static final long serialVersionUID = -6187111809263140662L;

    // The element is in the EML namespace, and a null identifier is simply left out of the
    // marshalled XML.
    @XmlElement(name = "ElectionIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected ElectionIdentifierStructure electionIdentifier;

    /**
     * Gets the value of the electionIdentifier property.
     *
     */
    public ElectionIdentifierStructure getElectionIdentifier()
    {
        return this.electionIdentifier;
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
