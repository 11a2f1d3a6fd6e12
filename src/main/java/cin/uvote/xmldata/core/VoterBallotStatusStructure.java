/*
 * Pairs an EML election identifier with a ballot status, telling whether the voter still has to
 * vote in that election. JAXB writes ElectionIdentifier before Status, as propOrder fixes, and
 * fills both fields directly. The getters and setters only read and replace the references without
 * any check, so either value is null when its element is absent or was never set.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * Whether the voter has still to vote the ballot of an election.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoterBallotStatusStructure", propOrder = {
    "electionIdentifier",
    "status"
})
public class VoterBallotStatusStructure implements Serializable
{
    private static final long serialVersionUID = -3692030070762553288L;

    // Qualified with the EML namespace, unlike Status, which stays in the core namespace of the
    // package.
    @XmlElement(name = "ElectionIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected ElectionIdentifierStructure electionIdentifier;

    @XmlElement(name = "Status")
    protected BallotStatusType status;

    /**
     * Gets the value of the electionIdentifier property.
     *
     */
    public ElectionIdentifierStructure getElectionIdentifier()
    {
        return this.electionIdentifier;
    }

    /**
     * Gets the value of the status property.
     *
     */
    public BallotStatusType getStatus()
    {
        return this.status;
    }

    /**
     * Sets the value of the electionIdentifier property.
     *
     */
    public void setElectionIdentifier(ElectionIdentifierStructure value)
    {
        this.electionIdentifier = value;
    }

    /**
     * Sets the value of the status property.
     *
     */
    public void setStatus(BallotStatusType value)
    {
        this.status = value;
    }

}
