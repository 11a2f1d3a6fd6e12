package cin.uvote.xmldata.core;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, not through these accessors. Marshalled elements follow
 * propOrder (RegisteredVoters, CastedVotes, Abstentions), not the field order below. VoteWeight is
 * an attribute, so it is not listed there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "registeredVoters",
    "castedVotes",
    "abstentions"
})
@XmlRootElement(name = "ElectionCountingContest")
public class ElectionCountingContest implements Serializable
{
    // Changing this value makes instances serialized with the old value fail to deserialize.
    private static final long serialVersionUID = 8529332235501805124L;

    // nonNegativeInteger and required only describe the schema. The setters accept negative
    // numbers and null, and such values are marshalled as given.
    @XmlElement(name = "Abstentions", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger abstentions;
    @XmlElement(name = "CastedVotes", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger castedVotes;
    @XmlElement(name = "RegisteredVoters", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger registeredVoters;
    // BigDecimal keeps scale, so 1.0 and 1.00 are written differently and are not equal under
    // equals().
    @XmlAttribute(name = "VoteWeight", required = true)
    protected BigDecimal voteWeight;

    /**
     *  Gets the value of the abstentions property.
     * 
     */
    public BigInteger getAbstentions()
    {
        return this.abstentions;
    }

    /**
     * Gets the value of the castedVotes property.
     * 
     */
    public BigInteger getCastedVotes()
    {
        return this.castedVotes;
    }

    /**
     * Gets the value of the registeredVoters property.
     * 
     */
    public BigInteger getRegisteredVoters()
    {
        return this.registeredVoters;
    }

    /**
     * Gets the value of the voteWeight property.
     * 
     */
    public BigDecimal getVoteWeight()
    {
        return this.voteWeight;
    }

    /**
     * Sets the value of the abstentions property.
     *
     */
    public void setAbstentions(BigInteger value)
    {
        this.abstentions = value;
    }

    /**
     * Sets the value of the castedVotes property.
     *
     */
    public void setCastedVotes(BigInteger value)
    {
        this.castedVotes = value;
    }

    /**
     * Sets the value of the registeredVoters property.
     *
     */
    public void setRegisteredVoters(BigInteger value)
    {
        this.registeredVoters = value;
    }

    /**
     * Sets the value of the voteWeight property.
     *
     */
    public void setVoteWeight(BigDecimal value)
    {
        this.voteWeight = value;
    }

}
