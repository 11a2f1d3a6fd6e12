/*
 * Binds the XML of a cast vote as a tree: an Election holds an election identifier and a list of
 * Contests, each Contest holds a contest identifier and a list of Selections, and each Selection
 * carries an Id attribute and a Name element. JAXB reads and writes the fields directly, so the
 * getters and setters serve only Java callers. The list properties have no setters; callers fetch
 * a list and add to it, and the getter creates the list on first use. The propOrder lists, not
 * declaration order, fix the order in which child elements are written.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.tc.evs.schema.eml.ElectionIdentifierStructure;

/**
 * The choices a voter made on a ballot.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CastVoteStructure", propOrder = {
    "election"
})
public class CastVoteStructure implements Serializable
{
    // Changing this value makes Java streams serialized under the old value fail to deserialize
    // with InvalidClassException.
    private static final long serialVersionUID = -1730142987879398416L;

    // The single optional Election child; it stays null when the element is absent, and a null
    // value writes no Election element.
    @XmlElement(name = "Election")
    protected CastVoteStructure.Election election;

    /**
     * Gets the value of the election property.
     *
     */
    public CastVoteStructure.Election getElection()
    {
        return this.election;
    }

    /**
     * Sets the value of the election property.
     *
     */
    public void setElection(CastVoteStructure.Election value)
    {
        // Replaces the whole election subtree, so contests added to a previous Election are not
        // carried over.
        this.election = value;
    }

    /**
     * The election voted and its contests.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "electionIdentifier",
        "contest"
    })
    public static class Election implements Serializable
    {
        // Election is a static nested class, so JAXB and Java deserialization can create it
        // without an enclosing CastVoteStructure.
        private static final long serialVersionUID = 3052300788000325047L;

        // JAXB fills this list straight through the field when unmarshalling; a document with no
        // Contest elements leaves it null.
        @XmlElement(name = "Contest")
        protected List<CastVoteStructure.Election.Contest> contest;

        // Read and written in the urn:oasis:names:tc:evs:schema:eml namespace; it is written
        // before the contests because propOrder lists electionIdentifier first, although the field
        // is declared second.
        @XmlElement(name = "ElectionIdentifier", namespace = "urn:oasis:names:tc:evs:schema:eml")
        protected ElectionIdentifierStructure electionIdentifier;

        /**
         * Gets the value of the contest property.
         *
         */
        public List<CastVoteStructure.Election.Contest> getContest()
        {
            // Lazy creation means this getter never returns null; it hands back the live field, so
            // contests a caller adds here are the ones that get marshalled.
            if (this.contest == null)
                this.contest = new ArrayList<>();

            return this.contest;
        }

        /**
         * Gets the value of the electionIdentifier property.
         *
         */
        public ElectionIdentifierStructure getElectionIdentifier()
        {
            return this.electionIdentifier;
        }

        /**
         * Sets the value of the electionIdentifier property.
         *
         */
        public void setElectionIdentifier(ElectionIdentifierStructure value)
        {
            this.electionIdentifier = value;
        }

        /**
         * A contest voted and its selections.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "choicesContestIdentifier",
            "selection"
        })
        public static class Contest implements Serializable
        {
            // Separate serialization version for the nested class; each nested type is versioned
            // on its own.
            private static final long serialVersionUID = 4003377155545844410L;

            // Written as the first child of Contest, ahead of every Selection, as propOrder
            // requires.
            @XmlElement(name = "ChoicesContestIdentifier")
            protected ChoicesContestIdentifier choicesContestIdentifier;

            // May hold any number of selections, including none, and duplicates are kept as given;
            // nothing here checks them against the contest's choices.
            @XmlElement(name = "Selection")
            protected List<CastVoteStructure.Election.Contest.Selection> selection;

            /**
             * Gets the value of the selection property.
             *
             */
            public List<CastVoteStructure.Election.Contest.Selection> getSelection()
            {
                // Same lazy pattern as getContest: the first call on a contest with no selections
                // stores and returns an empty list, so a later marshal writes no Selection
                // elements rather than failing.
                if (this.selection == null)
                    this.selection = new ArrayList<>();

                return this.selection;
            }

            /**
             * Sets the value of the choicesContestIdentifier property.
             *
             */
            public void setChoicesContestIdentifier(ChoicesContestIdentifier value)
            {
                // Replaces the identifier outright; passing null removes the
                // ChoicesContestIdentifier element from the output.
                this.choicesContestIdentifier = value;
            }

            /**
             * A chosen candidate, affiliation or referendum option.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "name"
            })
            public static class Selection implements Serializable
            {
                private static final long serialVersionUID = -9022796373018519420L;

                // Bound as an XML attribute, so it stays out of propOrder, which orders child
                // elements only; a null id writes no Id attribute.
                @XmlAttribute(name = "Id")
                protected String id;

                // The one child element of Selection; a null name writes no Name element.
                @XmlElement(name = "Name")
                protected String name;

                /**
                 * Gets the value of the name property.
                 *
                 */
                public String getName()
                {
                    return this.name;
                }

                /**
                 * Sets the value of the id property.
                 *
                 */
                public void setId(String value)
                {
                    this.id = value;
                }

                /**
                 * Sets the value of the name property.
                 *
                 */
                public void setName(String value)
                {
                    this.name = value;
                }

            }

        }

    }

}
