/*
 * Declares the JAXB root element PollSiteSmartcard with field access and an anonymous XML type;
 * its only field is the static serialization version, which JAXB never binds.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The smartcard of a poll site.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PollSiteSmartcard")
public class PollSiteSmartcard implements Serializable
{
    private static final long serialVersionUID = -8742064525157646985L;

}
