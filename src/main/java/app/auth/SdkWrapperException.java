package app.auth;

public class SdkWrapperException extends AuthClientException {

    /**
     * Creates an instance.
     * @param message message.
     * @param cause cause.
     */
    public SdkWrapperException(final String message, final Exception cause) {
        super(message, cause);
    }
}
