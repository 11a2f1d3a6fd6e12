/*
 * Declares the JAXB root element OpeningTime and a static nested Day type; both use field access
 * and anonymous XML types, and each keeps its own serialization version.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * When voting is open.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "OpeningTime")
public class OpeningTime implements Serializable
{
    private static final long serialVersionUID = -2603680407210549786L;

    /**
     * A day of voting.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Day implements Serializable
    {
        private static final long serialVersionUID = 2037247302401272865L;

    }

}
