/*
 * Declares the JAXB root element Channel, describing a voting channel through four child elements
 * (type, authentication method, status, event identifier) and two attributes (Id and Name).
 * Callers fill it through the setters and read back the event identifier; JAXB reads and writes
 * the fields directly. propOrder sets the element order, and any child element field added later
 * must also be listed there or JAXB rejects the class when the context is built.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.EventIdentifierStructure;

/**
 * Channel through which the voter reaches the election office.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "type",
    "authenticationMethod",
    "status",
    "eventIdentifier"
})
@XmlRootElement(name = "Channel")
public class Channel implements Serializable
{
    private static final long serialVersionUID = 1876632572181650306L;

    // Written second, after Type, because propOrder, not declaration order, decides element order.
    @XmlElement(name = "AuthenticationMethod")
    protected AuthenticationMethodType authenticationMethod;

    // Read and written in the urn:oasis:names:tc:evs:schema:eml namespace, last among the
    // children.
    @XmlElement(name = "EventIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
    protected EventIdentifierStructure eventIdentifier;

    // Id and Name are attributes, so they are left out of propOrder, and a null value writes no
    // attribute.
    @XmlAttribute(name = "Id")
    protected String id;

    @XmlAttribute(name = "Name")
    protected String name;

    @XmlElement(name = "Status")
    protected StatusType status;

    // Declared last but written first: propOrder puts type ahead of authenticationMethod, status
    // and eventIdentifier.
    @XmlElement(name = "Type")
    protected ChannelTypeType type;

    /**
     * Gets the value of the eventIdentifier property.
     *
     */
    public EventIdentifierStructure getEventIdentifier()
    {
        return this.eventIdentifier;
    }

    /**
     * Sets the value of the authenticationMethod property.
     *
     */
    public void setAuthenticationMethod(AuthenticationMethodType value)
    {
        this.authenticationMethod = value;
    }

    /**
     * Sets the value of the eventIdentifier property.
     *
     */
    public void setEventIdentifier(EventIdentifierStructure value)
    {
        this.eventIdentifier = value;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setId(String value)
    {
        this.id = value;
    }

    /**
     * Sets the value of the name property.
     *
     */
    public void setName(String value)
    {
        this.name = value;
    }

    /**
     * Sets the value of the status property.
     *
     */
    public void setStatus(StatusType value)
    {
        this.status = value;
    }

    /**
     * Sets the value of the type property.
     *
     */
    public void setType(ChannelTypeType value)
    {
        this.type = value;
    }

}
