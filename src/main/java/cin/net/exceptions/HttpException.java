/*
 * Base of the HTTP status exceptions: it keeps the numeric code beside the url-prefixed message,
 * so a caller can catch one type and branch on getCode. Subclasses for fixed statuses pass their
 * own text through the protected constructor, while the public one builds a generic text.
 */
package cin.net.exceptions;

import java.net.URL;

/**
 * The server answered with an HTTP status that is not a success.
 */
public class HttpException extends NetworkException {

    private static final long serialVersionUID = 1L;

    /**
     * The HTTP status code of the answer.
     */
    private final int code;

    /**
     * Creates an exception for an unexpected HTTP status.
     *
     * @param url the url that answered
     * @param code the HTTP status code
     */
    public HttpException(URL url, int code) {
        // The generic text holds only the number, e.g. code 502 yields "<url>: HTTP status 502".
        this(url, code, "HTTP status " + code);
    }

    /**
     * Creates an exception for an HTTP status with its own message.
     *
     * @param url the url that answered
     * @param code the HTTP status code
     * @param message what happened
     */
    protected HttpException(URL url, int code, String message) {
        super(url, message);
        this.code = code;
    }

    /**
     * Returns the HTTP status code of the answer.
     *
     * @return the status code
     */
    public int getCode() {
        return code;
    }
}
