/*
 * Checked exception for a response code that did not arrive within the read timeout, kept apart
 * from ReadResponseTimeoutException, which covers the body; e.g. "<url>: read response code
 * timeout (exceeded 3000 ms)".
 */
package cin.net.exceptions;

import java.net.URL;

/**
 * The response code took longer than the read timeout.
 */
public class ReadResponseCodeTimeoutException extends NetworkException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the given url and timeout.
     *
     * @param url the url of the failed operation
     * @param timeout the timeout exceeded, in milliseconds
     */
    public ReadResponseCodeTimeoutException(URL url, int timeout) {
        super(url, "read response code timeout (exceeded " + timeout + " ms)");
    }
}
