/*
 * Declares the JAXB root element HelpDeskInformation and a static nested ContactInformation type;
 * both use field access and anonymous XML types, and each keeps its own serialization version.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about the help desk.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "HelpDeskInformation")
public class HelpDeskInformation implements Serializable
{
    private static final long serialVersionUID = -3878900216924329212L;

    /**
     * How to reach the help desk.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ContactInformation implements Serializable
    {
        /**
         * ContactInformation is static, so JAXB can create it without an enclosing
         * HelpDeskInformation; only the outer class is a root element.
         */
        private static final long serialVersionUID = -305280293245875187L;

    }

}
