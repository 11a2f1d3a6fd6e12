/*
 * Declares the root element CastVote, which takes all its content from CastVoteStructure, so the
 * inherited Election child is written inside a CastVote element; the subclass adds only its own
 * serialization version.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The vote a voter casts on a ballot.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CastVote")
public class CastVote extends CastVoteStructure implements Serializable
{
    private static final long serialVersionUID = 774678826663027296L;

}
