/*
 * Checked exception for a response body that did not arrive within the read timeout, as opposed to
 * the response code covered by ReadResponseCodeTimeoutException; e.g. 3000 gives "(exceeded 3000
 * ms)".
 */
package cin.net.exceptions;

import java.net.URL;

/**
 * The response body took longer than the read timeout.
 */
public class ReadResponseTimeoutException extends NetworkException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the given url and timeout.
     *
     * @param url the url of the failed operation
     * @param timeout the timeout exceeded, in milliseconds
     */
    public ReadResponseTimeoutException(URL url, int timeout) {
        super(url, "read response timeout (exceeded " + timeout + " ms)");
    }
}
