/*
 * EML structure holding the Message strings shown to the voter, one list entry per Message element
 * in document order. No accessor is declared, so only JAXB fills the list.
 */
package oasis.names.tc.evs.schema.eml;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Messages shown to the voter, such as how to vote.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessagesStructure", propOrder = {
    "message"
})
public class MessagesStructure implements Serializable
{
    private static final long serialVersionUID = 1739443552384596695L;

    @XmlElement(name = "Message")
    protected List<String> message;

}
