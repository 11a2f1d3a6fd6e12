/*
 * Declares the named XML type CandidateSelectionStructure with field access; it has no
 * @XmlRootElement, so marshalling it alone needs a JAXBElement wrapper.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Selection of a candidate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CandidateSelectionStructure")
public class CandidateSelectionStructure implements Serializable
{
    private static final long serialVersionUID = -602874923842806510L;

}
