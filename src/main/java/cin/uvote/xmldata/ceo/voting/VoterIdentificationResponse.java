/*
 * JAXB reply naming the voter that the credentials identify, unmarshalled from
 * VoterIdentificationResponse. VoterIdentificationLogic returns the result of getVoter on it.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.Voter;

/**
 * The voter the credentials identify.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "voter"
})
@XmlRootElement(name = "VoterIdentificationResponse")
public class VoterIdentificationResponse implements Serializable
{
    private static final long serialVersionUID = 8024935917131374290L;

    @XmlElement(name = "Voter", namespace = "urn:cin:uvote:xmldata:core")
    protected Voter voter;

    /**
     * Gets the value of the voter property.
     *
     */
    public Voter getVoter()
    {
        // Null when the reply carries no Voter element, and identifyVoter passes that null
        // straight to its caller.
        return this.voter;
    }

    /**
     * Sets the value of the voter property.
     *
     */
    public void setVoter(Voter value)
    {
        this.voter = value;
    }

}
