/*
 * JAXB root element AffiliationContest with no bound content, so it marshals as an empty element
 * and reads no data from its children.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A contest of affiliations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AffiliationContest")
public class AffiliationContest implements Serializable
{
    private static final long serialVersionUID = -4843450691681147260L;

}
