package app.auth;

public class DeviceRejectedException extends AuthClientException {

    public DeviceRejectedException(String message) {
        super(message, null);
    }
}
