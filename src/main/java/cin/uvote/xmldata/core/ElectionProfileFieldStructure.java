/*
 * Declares the named XML type ElectionProfileFieldStructure with field access; it has no
 * @XmlRootElement, so marshalling it alone needs a JAXBElement wrapper.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A field of an election profile.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElectionProfileFieldStructure")
public class ElectionProfileFieldStructure implements Serializable
{
    private static final long serialVersionUID = -3267754329254884489L;

}
