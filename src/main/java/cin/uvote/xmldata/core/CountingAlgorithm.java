/*
 * Declares the JAXB root element CountingAlgorithm with field access and an anonymous XML type;
 * its only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The algorithm that counts the votes of an election group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CountingAlgorithm")
public class CountingAlgorithm implements Serializable
{
    private static final long serialVersionUID = -7908305574789156559L;

}
