/*
 * JAXB root element BallotChoices with no bound content, so it holds no choices and marshals as an
 * empty element.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The choices of a ballot.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BallotChoices")
public class BallotChoices implements Serializable
{
    private static final long serialVersionUID = 5259434907509393874L;

}
