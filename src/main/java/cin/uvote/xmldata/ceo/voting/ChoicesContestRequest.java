/*
 * JAXB message asking the election office for one choices contest of an election, marshalled as
 * the ChoicesContestRequest root element. Fields are bound directly, so the propOrder list, not
 * the order of the field declarations, puts ElectionIdentifier before ChoicesContestIdentifier in
 * the XML.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.ChoicesContestIdentifier;
import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * Asks a choices contest of an election.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "electionIdentifier",
    "choicesContestIdentifier"
})
@XmlRootElement(name = "ChoicesContestRequest")
public class ChoicesContestRequest implements Serializable
{
    // A fixed stream version, so Java serialization of this class does not depend on a computed
    // UID.
    private static final long serialVersionUID = -2718107016386446191L;

    // No namespace is given, so the element takes this package's urn:cin:uvote:xmldata:ceo:voting
    // namespace from the package-level schema.
    @XmlElement(name = "ChoicesContestIdentifier")
    protected ChoicesContestIdentifier choicesContestIdentifier;

    // Unlike the contest identifier, this element is qualified with the EML namespace.
    @XmlElement(name = "ElectionIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected ElectionIdentifierStructure electionIdentifier;

    /**
     * Gets the value of the choicesContestIdentifier property.
     *
     */
    public ChoicesContestIdentifier getChoicesContestIdentifier()
    {
        return this.choicesContestIdentifier;
    }

    /**
     * Sets the value of the choicesContestIdentifier property.
     *
     */
    public void setChoicesContestIdentifier(ChoicesContestIdentifier value)
    {
        this.choicesContestIdentifier = value;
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
