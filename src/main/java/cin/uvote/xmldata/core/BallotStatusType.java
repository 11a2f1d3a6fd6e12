/*
 * Marks a ballot as still to vote or already voted; in XML each constant is written as its own
 * name.
 */
package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether the voter has still to vote a ballot.
 */
@XmlType(name = "BallotStatusType")
@XmlEnum
public enum BallotStatusType
{
    TO_VOTE,
    VOTED
}
