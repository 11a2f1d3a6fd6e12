/*
 * Enum of channel kinds with a single constant; in XML each constant is written as its own name.
 */
package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Kind of channel through which the voter votes.
 */
@XmlType(name = "ChannelTypeType")
@XmlEnum
public enum ChannelTypeType
{
    PSVC
}
