/*
 * Named schema type for a signed and encrypted ballot; it declares no fields, so JAXB writes it
 * with no content of its own.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A signed and encrypted ballot.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignedCryptedBallotStructure")
public class SignedCryptedBallotStructure implements Serializable
{
    private static final long serialVersionUID = 8073074565942381556L;

}
