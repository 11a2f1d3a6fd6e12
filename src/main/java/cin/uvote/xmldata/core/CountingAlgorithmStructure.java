/*
 * Declares the named XML type CountingAlgorithmStructure with field access; it has no
 * @XmlRootElement, so marshalling it alone needs a JAXBElement wrapper.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Description of a counting algorithm.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CountingAlgorithmStructure")
public class CountingAlgorithmStructure implements Serializable
{
    private static final long serialVersionUID = 7192220345621241919L;

}
