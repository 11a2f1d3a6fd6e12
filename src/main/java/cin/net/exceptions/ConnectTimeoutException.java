/*
 * Checked exception for a connection attempt that outlasted its connect timeout; the limit goes
 * into the message after the url prefix, e.g. 5000 gives "<url>: connect timeout (exceeded 5000
 * ms)".
 */
package cin.net.exceptions;

import java.net.URL;

/**
 * Connecting to the server took longer than the connect timeout.
 */
public class ConnectTimeoutException extends NetworkException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the given url and timeout.
     *
     * @param url the url of the failed operation
     * @param timeout the timeout exceeded, in milliseconds
     */
    public ConnectTimeoutException(URL url, int timeout) {
        super(url, "connect timeout (exceeded " + timeout + " ms)");
    }
}
