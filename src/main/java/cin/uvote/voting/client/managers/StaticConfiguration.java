package cin.uvote.voting.client.managers;

/**
 * Fixed settings of the voting client.
 */
public class StaticConfiguration {

    /** The classpath path of the XSLT that renders an affiliation. */
    public static final String affiliationXsltUri = "/cin/uvote/voting/client/resources/affiliation.xslt";

}
