/*
 * HttpException fixed to status 401 that names the user of the HTTP authentication in its message;
 * getCode returns 401.
 */
package cin.net.exceptions;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The server answered HTTP 401.
 */
public class UnauthorizedException extends HttpException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception for the url that answered 401.
     *
     * @param url the url that answered
     * @param username the user of the HTTP authentication
     */
    public UnauthorizedException(URL url, String username) {
        // String concatenation prints a null username as "null", e.g. "unauthorized (401) for user
        // null".
        super(url, HttpURLConnection.HTTP_UNAUTHORIZED, "unauthorized (401) for user " + username);
    }
}
