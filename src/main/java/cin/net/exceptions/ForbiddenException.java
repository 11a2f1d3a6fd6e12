/*
 * HttpException fixed to status 403, so callers can catch a refused authorization apart from other
 * statuses while getCode still returns 403.
 */
package cin.net.exceptions;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The server answered HTTP 403.
 */
public class ForbiddenException extends HttpException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the url that answered 403.
     *
     * @param url the url that answered
     * @param username the user of the HTTP authentication
     */
    public ForbiddenException(URL url, String username) {
        // String concatenation prints a null username as "null".
        super(url, HttpURLConnection.HTTP_FORBIDDEN, "forbidden (403) for user " + username);
    }
}
