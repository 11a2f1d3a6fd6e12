/*
 * EML structure identifying an election event by its Id attribute together with an EventName
 * element, each null when absent. The propOrder lists only the element, since attributes take no
 * part in element order. Both values have getters only, so they are set only when JAXB unmarshals
 * the document.
 */
package oasis.names.tc.evs.schema.eml;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifier and name of an election event.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventIdentifierStructure", propOrder = {
    "eventName"
})
public class EventIdentifierStructure implements Serializable
{
    private static final long serialVersionUID = 6733131366023003391L;

    @XmlElement(name = "EventName")
    protected String eventName;

    @XmlAttribute(name = "Id")
    protected String id;

    /**
     * Gets the value of the eventName property.
     *
     */
    public String getEventName()
    {
        return this.eventName;
    }

    /**
     * Gets the value of the id property.
     *
     */
    public String getId()
    {
        return this.id;
    }

}
