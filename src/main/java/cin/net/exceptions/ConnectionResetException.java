/*
 * Checked exception for a connection the server reset; it carries nothing beyond the fixed message
 * "<url>: connection reset".
 */
package cin.net.exceptions;

import java.net.URL;

/**
 * The server reset the connection.
 */
public class ConnectionResetException extends NetworkException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the given url.
     *
     * @param url the url of the failed operation
     */
    public ConnectionResetException(URL url) {
        super(url, "connection reset");
    }
}
