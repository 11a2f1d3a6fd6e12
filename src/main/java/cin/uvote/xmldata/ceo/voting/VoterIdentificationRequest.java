/*
 * JAXB message carrying a voter's username-and-password token and the event to identify the voter
 * in, marshalled as VoterIdentificationRequest. VoterIdentificationLogic fills it through
 * setAuthenticationToken and setEventIdentifier and sends it as a SOAP body element.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.AuthenticationTokenStructure;
import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Asks the election office which voter the credentials identify.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "authenticationToken",
    "eventIdentifier"
})
@XmlRootElement(name = "VoterIdentificationRequest")
public class VoterIdentificationRequest implements Serializable
{
    private static final long serialVersionUID = -7011555467158515287L;

    // No namespace is given, so the token element takes this package's namespace. The token is
    // sent as set, and this class applies no encoding to the password.
    @XmlElement(name = "AuthenticationToken")
    protected AuthenticationTokenStructure authenticationToken;

    // The event element uses the EML namespace and follows the token, as propOrder fixes.
    @XmlElement(name = "EventIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected EventIdentifierStructure eventIdentifier;

    /**
     * Gets the value of the authenticationToken property.
     *
     */
    public AuthenticationTokenStructure getAuthenticationToken()
    {
        return this.authenticationToken;
    }

    /**
     * Sets the value of the authenticationToken property.
     *
     */
    public void setAuthenticationToken(AuthenticationTokenStructure value)
    {
        this.authenticationToken = value;
    }

    /**
     * Sets the value of the eventIdentifier property.
     *
     */
    public void setEventIdentifier(EventIdentifierStructure value)
    {
        this.eventIdentifier = value;
    }

}
