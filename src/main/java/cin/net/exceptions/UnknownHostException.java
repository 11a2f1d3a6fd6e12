/*
 * Checked exception for a host name that did not resolve; it extends NetworkException, not
 * java.net.UnknownHostException, so catch blocks for the JDK type never see it.
 */
package cin.net.exceptions;

import java.net.URL;

/**
 * The host of the url could not be resolved.
 */
public class UnknownHostException extends NetworkException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the given url.
     *
     * @param url the url of the failed operation
     * @param host the host that could not be resolved
     */
    public UnknownHostException(URL url, String host) {
        super(url, "unknown host " + host);
    }
}
