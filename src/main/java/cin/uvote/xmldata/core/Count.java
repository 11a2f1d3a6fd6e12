/*
 * Declares the JAXB root element Count together with a chain of static nested types for counted
 * results: Count contains CountedElectionGroup, which contains Contests, then Contest, then
 * TotalVotes, which in turn holds RejectedVotes, Selection and UncountedVotes. Every level uses
 * field access and an anonymous XML type, and each class keeps its own serialization version. Only
 * Count carries @XmlRootElement, so the nested types cannot be marshalled alone without a
 * JAXBElement wrapper.
 */
package cin.uvote.xmldata.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The count of the votes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Count")
public class Count implements Serializable
{
    /**
     * The classes are versioned independently, so changing one nested class's value does not
     * affect how the others deserialize.
     */
    private static final long serialVersionUID = -6477154724990369625L;

    /**
     * An election group with its count.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CountedElectionGroup implements Serializable
    {
        /**
         * The nested types are static, so JAXB and Java deserialization can create each one
         * without an enclosing instance.
         */
        private static final long serialVersionUID = 5159709377131406089L;

        /**
         * The counted contests.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Contests implements Serializable
        {
            /**
             * Reached through its qualified name Count.CountedElectionGroup.Contests.
             */
            private static final long serialVersionUID = -5204051784643573940L;

            /**
             * A counted contest.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Contest implements Serializable
            {
                /**
                 * Count.CountedElectionGroup.Contests.Contest is a different type from
                 * CastVoteStructure.Election.Contest in the same package, so use qualified names
                 * to avoid binding the wrong one.
                 */
                private static final long serialVersionUID = 2110371553529951751L;

                /**
                 * The votes of a contest.
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class TotalVotes implements Serializable
                {
                    /**
                     * TotalVotes is the innermost level that holds the three nested vote types.
                     */
                    private static final long serialVersionUID = -9025480981076982636L;

                    /**
                     * The rejected votes.
                     */
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class RejectedVotes implements Serializable
                    {
                        /**
                         * Anonymous XML type: its element name comes from wherever it is used, not
                         * from the class.
                         */
                        private static final long serialVersionUID = 8074728572412741511L;

                    }

                    /**
                     * The votes of a selection.
                     */
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class Selection implements Serializable
                    {
                        /**
                         * Not the same type as CastVoteStructure.Election.Contest.Selection; both
                         * live in this package, so imports and references must use the full nested
                         * path.
                         */
                        private static final long serialVersionUID = 7321790227641383056L;

                    }

                    /**
                     * The uncounted votes.
                     */
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class UncountedVotes implements Serializable
                    {
                        /**
                         * Last of the three nested vote types; like its siblings it declares only
                         * its serialization version.
                         */
                        private static final long serialVersionUID = 4258821832215525631L;

                    }

                }

            }

        }

    }

}
