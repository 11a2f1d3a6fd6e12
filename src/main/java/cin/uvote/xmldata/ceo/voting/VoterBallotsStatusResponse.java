/*
 * JAXB reply listing a status entry for each of the voter's ballots, unmarshalled from
 * VoterBallotsStatusResponse.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.VoterBallotStatusStructure;

/**
 * The status of the voter's ballots.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "voterBallotStatus"
})
@XmlRootElement(name = "VoterBallotsStatusResponse")
public class VoterBallotsStatusResponse implements Serializable
{
    private static final long serialVersionUID = 3379636073975905774L;

    @XmlElement(name = "VoterBallotStatus")
    protected List<VoterBallotStatusStructure> voterBallotStatus;

    /**
     * Gets the value of the voterBallotStatus property.
     *
     */
    public List<VoterBallotStatusStructure> getVoterBallotStatus()
    {
        // The list is created on first access, so callers never get null: a reply with no
        // VoterBallotStatus elements gives an empty list. There is no setter, so entries are added
        // to the returned list directly.
        if (this.voterBallotStatus == null)
            this.voterBallotStatus = new ArrayList<>();

        return this.voterBallotStatus;
    }

}
