package app.auth;

public interface CryptoValidator {

    void validateSession() throws InitializationFailure;

    void validateCryptographyServices() throws AuthException;
}
