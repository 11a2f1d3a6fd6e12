/*
 * Declares the named XML type ChannelStructure with field access; it has no @XmlRootElement, so
 * marshalling it alone needs a JAXBElement wrapper.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Description of a channel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelStructure")
public class ChannelStructure implements Serializable
{
    private static final long serialVersionUID = -7784265853106150709L;

}
