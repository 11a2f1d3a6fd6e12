/*
 * Checked exception for a refused connection; it holds no data of its own, and its whole message
 * is the url followed by ": connection refused".
 */
package cin.net.exceptions;

import java.net.URL;

/**
 * The server refused the connection.
 */
public class ConnectionRefusedException extends NetworkException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the given url.
     *
     * @param url the url of the failed operation
     */
    public ConnectionRefusedException(URL url) {
        super(url, "connection refused");
    }
}
