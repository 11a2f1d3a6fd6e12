/*
 * Root of the checked network exceptions: every subclass builds its message here, usually as the
 * url, a colon and a short description, so all of them read alike when logged or shown.
 */
package cin.net.exceptions;

import java.net.URL;

/**
 * A network operation failed; the message names the url and what happened.
 */
public class NetworkException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an exception for a failure at the given url.
     *
     * @param url the url of the failed operation
     * @param message what happened
     */
    public NetworkException(URL url, String message) {
        // The url is joined through its toString, so a null url prints as "null".
        super(url + ": " + message);
    }

    /**
     * Creates an exception not bound to one url.
     *
     * @param message what happened
     */
    public NetworkException(String message) {
        super(message);
    }
}
