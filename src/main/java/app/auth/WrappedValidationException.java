package app.auth;

public class WrappedValidationException extends SdkException {

    public WrappedValidationException(InitializationFailure cause) {
        super(cause.getMessage(), cause);
    }
}
