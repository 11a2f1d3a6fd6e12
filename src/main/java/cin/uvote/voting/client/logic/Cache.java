/*
 * Holds three independent maps from an identifier string to an election event, an election or a
 * choices contest. ElectionEventLogic, ElectionInformationLogic and ChoicesContestLogic read and
 * fill these maps once they are given the cache through setCache. Each of them reads by the
 * identifier it was asked for and, on a miss, writes the fetched object under the identifier taken
 * from that object itself. Entries are never removed or expired, so a kept object lives as long as
 * the Cache instance.
 */
package cin.uvote.voting.client.logic;

import cin.uvote.xmldata.core.ChoicesContest;
import cin.uvote.xmldata.core.Election;
import cin.uvote.xmldata.core.ElectionEvent;

import java.util.Hashtable;

/**
 * Keeps what was fetched from the election office, by identifier, so that it is asked only once.
 */
public class Cache {

    /**
     * The election events, by event identifier.
     */
    private Hashtable<String, ElectionEvent> electionEvents = new Hashtable<String, ElectionEvent>();
    /**
     * The elections, by election identifier.
     */
    private Hashtable<String, Election> elections = new Hashtable<String, Election>();
    /**
     * The choices contests, by contest identifier.
     */
    private Hashtable<String, ChoicesContest> choicesContests = new Hashtable<String, ChoicesContest>();

    /**
     * Returns the kept election event.
     *
     * @param id the identifier of the event
     * @return the event, or <code>null</code> if it is not kept yet
     */
    public ElectionEvent getElectionEvent(String id) {
        // Hashtable rejects a null key with NullPointerException, so a null id fails here instead
        // of returning null.
        return electionEvents.get(id);
    }

    /**
     * Keeps an election event under its identifier.
     *
     * @param electionEvent the event
     */
    public void putElectionEvent(ElectionEvent electionEvent) {
        // The key comes from the event's own identifier, and a second event with the same id
        // replaces the first. A null event, a null identifier structure or a null id throws
        // NullPointerException.
        electionEvents.put(electionEvent.getEventIdentifier().getId(), electionEvent);
    }

    /**
     * Returns the kept election.
     *
     * @param id the identifier of the election
     * @return the election, or <code>null</code> if it is not kept yet
     */
    public Election getElection(String id) {
        return elections.get(id);
    }

    /**
     * Keeps an election under its identifier.
     *
     * @param election the election
     */
    public void putElection(Election election) {
        // As with events, the key is read from the election itself, and a later election with an
        // equal id overwrites the earlier one.
        elections.put(election.getElectionIdentifier().getId(), election);
    }

    /**
     * Returns the kept choices contest.
     *
     * @param id the identifier of the contest
     * @return the contest, or <code>null</code> if it is not kept yet
     */
    public ChoicesContest getChoicesContest(String id) {
        return choicesContests.get(id);
    }

    /**
     * Keeps a choices contest under its identifier.
     *
     * @param choicesContest the contest
     */
    public void putChoicesContest(ChoicesContest choicesContest) {
        // The key is only the contest id, so contests of different elections that share an id
        // occupy a single entry.
        choicesContests.put(choicesContest.getChoicesContestIdentifier().getId(), choicesContest);
    }
}
