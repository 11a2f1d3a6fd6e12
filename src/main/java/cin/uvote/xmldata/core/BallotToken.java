/*
 * Declares the JAXB root element BallotToken with field access and an anonymous XML type; the only
 * field is the static serialization version, which JAXB never binds, so the element is written
 * with no content.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The token of a ballot.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BallotToken")
public class BallotToken implements Serializable
{
    private static final long serialVersionUID = -3424337477830028396L;

}
