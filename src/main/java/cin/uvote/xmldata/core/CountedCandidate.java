/*
 * Declares the JAXB root element CountedCandidate with field access and an anonymous XML type; its
 * only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A candidate with the counted votes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CountedCandidate")
public class CountedCandidate implements Serializable
{
    private static final long serialVersionUID = -1628680024061062390L;

}
