package app.auth;

public class WrappedValidationException extends SdkException {

    public WrappedValidationException(ValidationException cause) {
        super(cause.getMessage(), cause);
    }
}
