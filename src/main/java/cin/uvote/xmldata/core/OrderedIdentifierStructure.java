/*
 * Declares the named XML type OrderedIdentifierStructure with field access; it has no
 * @XmlRootElement, so marshalling it alone needs a JAXBElement wrapper.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An identifier with its order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderedIdentifierStructure")
public class OrderedIdentifierStructure implements Serializable
{
    private static final long serialVersionUID = 1762161633485968193L;

}
