/*
 * Declares the named XML type HelpDeskIdentifierStructure with field access; it has no
 * @XmlRootElement, so marshalling it alone needs a JAXBElement wrapper.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifier of a help desk.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HelpDeskIdentifierStructure")
public class HelpDeskIdentifierStructure implements Serializable
{
    private static final long serialVersionUID = 7153336351177687082L;

}
