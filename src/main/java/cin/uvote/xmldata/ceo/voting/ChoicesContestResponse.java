/*
 * JAXB reply from the election office carrying one choices contest under the
 * ChoicesContestResponse root element. The getter returns null when the reply held no contest.
 */
package cin.uvote.xmldata.ceo.voting;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import cin.uvote.xmldata.core.ChoicesContest;

/**
 * The choices contest.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "choicesContest"
})
@XmlRootElement(name = "ChoicesContestResponse")
public class ChoicesContestResponse implements Serializable
{
    private static final long serialVersionUID = 1776155330324549665L;

    // Qualified with the core namespace, so the contest element is read from
    // urn:cin:uvote:xmldata:core rather than from this package's namespace.
    @XmlElement(name = "ChoicesContest", namespace = "urn:cin:uvote:xmldata:core")
    protected ChoicesContest choicesContest;

    /**
     * Gets the value of the choicesContest property.
     *
     */
    public ChoicesContest getChoicesContest()
    {
        return this.choicesContest;
    }

    /**
     * Sets the value of the choicesContest property.
     *
     */
    public void setChoicesContest(ChoicesContest value)
    {
        this.choicesContest = value;
    }

}
