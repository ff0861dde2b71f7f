package app.auth;

public interface CryptoServices {

    void validateSession() throws InitializationFailure;

    void validateCryptographyServices() throws CryptoException;
}
