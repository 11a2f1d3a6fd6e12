/*
 * Holds the simulator's display name and version as constants.
 */
package cin.uvote.voting.client.simulator;

public class ApplicationNameAndVersion {
	public static final String applicationName = "uVoteVotingClientSimulator";
	public static final String applicationVersion = "2.4";
}
