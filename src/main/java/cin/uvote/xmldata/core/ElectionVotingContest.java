package cin.uvote.xmldata.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.MessagesStructure;

/**
 * Marshalled elements follow propOrder (HowToVote, ChoiceType, CountingCertificate,
 * ElectionCertificate, ChoicesContestIdentifier), not the field order below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "howToVote",
    "choiceType",
    "countingCertificate",
    "electionCertificate",
    "choicesContestIdentifier"
})
@XmlRootElement(name = "ElectionVotingContest")
public class ElectionVotingContest implements Serializable
{
    private static final long serialVersionUID = -6368761073026648624L;

    @XmlElement(name = "ChoicesContestIdentifier", required = true)
    protected List<ChoicesContestIdentifier> choicesContestIdentifier;

    @XmlElement(name = "ChoiceType")
    protected ChoiceType choiceType;

    // JAXB writes byte[] elements as base64 text. The getter and setter hand over the array
    // itself, so changing its bytes changes this object.
    @XmlElement(name = "CountingCertificate", required = true)
    protected byte[] countingCertificate;

    @XmlElement(name = "ElectionCertificate", required = true)
    protected byte[] electionCertificate;

    @XmlElement(name = "HowToVote")
    protected MessagesStructure howToVote;

    /**
     * Gets the value of the choicesContestIdentifier property.
     *
     */
    public List<ChoicesContestIdentifier> getChoicesContestIdentifier()
    {
        // The list is created on first access, so this never returns null. With no setter, the
        // returned live list is the only way to change the identifiers.
        if (this.choicesContestIdentifier == null)
            this.choicesContestIdentifier = new ArrayList<>();

        return this.choicesContestIdentifier;
    }


    /**
     * Gets the value of the choiceType property.
     *
     */
    public ChoiceType getChoiceType()
    {
        return this.choiceType;
    }

    /**
     * Gets the value of the countingCertificate property.
     *
     */
    public byte[] getCountingCertificate()
    {
        return this.countingCertificate;
    }

    /**
     * Gets the value of the electionCertificate property.
     *
     */
    public byte[] getElectionCertificate()
    {
        return this.electionCertificate;
    }

    /**
     * Gets the value of the howToVote property.
     *
     */
    public MessagesStructure getHowToVote()
    {
        return this.howToVote;
    }

    /**
     * Sets the value of the choiceType property.
     *
     */
    public void setChoiceType(ChoiceType value)
    {
        this.choiceType = value;
    }

    /**
     * Sets the value of the countingCertificate property.
     *
     */
    public void setCountingCertificate(byte[] value)
    {
        this.countingCertificate = value;
    }

    /**
     * Sets the value of the electionCertificate property.
     *
     */
    public void setElectionCertificate(byte[] value)
    {
        this.electionCertificate = value;
    }

    /**
     * Sets the value of the howToVote property.
     *
     */
    public void setHowToVote(MessagesStructure value)
    {
        this.howToVote = value;
    }

}
