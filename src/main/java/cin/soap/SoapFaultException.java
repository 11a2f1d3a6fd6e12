package cin.soap;

/**
 * Equality depends only on the error code. The message and reference are ignored.
 */
public class SoapFaultException extends Exception {

    private static final long serialVersionUID = -8850679293290834425L;
    /**
     * Code used for an internal error
     */
    public static final int CODE_INTERNAL_SERVER_ERROR = 500;
    /**
     * Certificate failures use 701 to 704. Malformed input uses the 1001 range, and 500 is the
     * internal error.
     */
    public static final int CODE_NOT_YET_VALID_CERTIFICATE = 701;
    public static final int CODE_EXPIRED_CERTIFICATE = 702;
    public static final int CODE_NOT_TRUSTABLE_CERTIFICATE = 703;
    public static final int CODE_REVOKED_CERTIFICATE = 704;
    /**
     * Code used for a malformed request message
     */
    public static final int CODE_MALFORMED_SOAP_MESSAGE = 1001;
    public static final int CODE_WRONG_CONTENT_TYPE_MESSAGE = 1002;
    public static final int CODE_SOAP_FAULT_NOT_ALLOWED_MESSAGE = 1003;

    /**
     * Returns the predefined description of an error code, or <code>null</code> if the code is unknown.
     *
     * @param errorCode
     * @return
     */
    private static String getExceptionMessage(int errorCode) {

        // An unknown code returns null. Through the one- and two-argument constructors the message
        // then starts with "null", for example new SoapFaultException(42) has the message "null".
        switch (errorCode) {
            case CODE_INTERNAL_SERVER_ERROR:
                return "Internal server error";
            case CODE_MALFORMED_SOAP_MESSAGE:
                return "Malformed SOAP message";
            case CODE_NOT_YET_VALID_CERTIFICATE:
                return "Not valid yet certificate";
            case CODE_EXPIRED_CERTIFICATE:
                return "Expired certificate";
            case CODE_NOT_TRUSTABLE_CERTIFICATE:
                return "Not trustable certificate";
            case CODE_REVOKED_CERTIFICATE:
                return "Revoked certificate";
            case CODE_WRONG_CONTENT_TYPE_MESSAGE:
                return "Wrong Content-type";
            case CODE_SOAP_FAULT_NOT_ALLOWED_MESSAGE:
                return "SOAP Fault not allowed here";
            default:
                return null;
        }
    }
    /**
     * Code that identifies the error
     */
    private int errorCode;
    /**
     * Portion of the document that was being processed when the error occurred,
     * or it may be <code>null</code> is the error does not concerns the input
     * document
     */
    private String reference;

    /**
     * @param errorCode
     */
    public SoapFaultException(int errorCode) {
        // Without a reference, the message is only the predefined description.
        this(errorCode, getExceptionMessage(errorCode), null);
    }

    /**
     * <code>errorCode</code> is set to one of the the predefined ones, while
     * <code>reference</code> to a portion of the document
     *
     * @param errorCode
     * @param reference
     */
    public SoapFaultException(int errorCode, String reference) {
        this(errorCode, getExceptionMessage(errorCode), reference);
    }

    /**
     * <code>errorCode</code> is set to one of the the predefined ones, while
     * <code>reference</code> to a portion of the document
     *
     * @param errorCode is the error code that identifies the error
     * @param errorDescription is a user defined string describing the error
     * @param reference is a portion of the document that was being processed when
     * the error occurred
     */
    public SoapFaultException(int errorCode, String errorDescription, String reference) {
        // For example, code 1001 with reference "x" gives "Malformed SOAP message (x)". A null
        // reference adds no suffix.
        super(errorDescription + (reference == null ? "" : " (" + reference + ")"));
        this.errorCode = errorCode;
        this.reference = reference;
    }

    /**
     * Check if this exception has the same errorCode of the comparing exception
     *
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {
        // Returns false for null and for any other type. Two exceptions are equal whenever their
        // codes match.
        if (o instanceof SoapFaultException) {
            if (((SoapFaultException) o).getErrorCode() == this.errorCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hash code of the error code, as equality depends only on it.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        return errorCode;
    }

    /**
     * @return the errorCode
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Getter for <code>reference</code> attribute.
     *
     * @return the portion of the document that was being processed by the service
     * when the error occurred
     */
    public String getReference() {
        return reference;
    }
}
