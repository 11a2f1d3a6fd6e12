/*
 * JAXB root element BallotSecretKey with no bound fields, so it holds no key material and marshals
 * as an empty element.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The secret key of a ballot.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BallotSecretKey")
public class BallotSecretKey implements Serializable
{
    private static final long serialVersionUID = 2188789885928574666L;

}
