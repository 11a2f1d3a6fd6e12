/*
 * XML enumeration whose constants marshal as their own names, OPEN_FOR_VOTING or CLOSED.
 */
package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether a channel is open for voting.
 */
@XmlType(name = "StatusType")
@XmlEnum
public enum StatusType
{
    OPEN_FOR_VOTING,
    CLOSED
}
