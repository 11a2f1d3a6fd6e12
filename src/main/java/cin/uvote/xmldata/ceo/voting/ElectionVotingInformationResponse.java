/*
 * JAXB reply carrying one election under the ElectionVotingInformationResponse root element. The
 * getter hands back the stored object itself, so changes made through it alter this response.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.Election;

/**
 * The election.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "election"
})
@XmlRootElement(name = "ElectionVotingInformationResponse")
public class ElectionVotingInformationResponse implements Serializable
{
    private static final long serialVersionUID = -8331013972674726387L;

    // Read from the core namespace; if the reply has no Election element, this stays null.
    @XmlElement(name = "Election", namespace = "urn:cin:uvote:xmldata:core")
    protected Election election;

    /**
     * Gets the value of the election property.
     *
     */
    public Election getElection()
    {
        return this.election;
    }

    /**
     * Sets the value of the election property.
     *
     */
    public void setElection(Election value)
    {
        this.election = value;
    }

}
