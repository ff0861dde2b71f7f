package app.auth;

public class NetworkException extends AuthClientException {

    public NetworkException(String message) {
        super(message, null);
    }
}
