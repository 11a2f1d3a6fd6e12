/*
 * Two-state enum telling whether the votes of an election group have been counted; in XML each
 * constant is written as its own name.
 */
package cin.uvote.xmldata.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether the votes of an election group have been counted.
 */
@XmlType(name = "CountingStatusType")
@XmlEnum
public enum CountingStatusType
{
    NOT_COUNTED,
    COUNTED
}
