package app.auth;

/**
 * Exception thrown when an error occurs during request or response processing.
 */
public class ProcessingException extends AuthClientException {

    /**
     * Create a new processing exception.
     *
     * @param message the error message
     * @param cause the underlying cause
     */
    public ProcessingException(final String message, final Exception cause) {
        super(message, cause);
    }
}
