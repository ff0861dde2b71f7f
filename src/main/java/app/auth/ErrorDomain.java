package app.auth;

public enum ErrorDomain {
    AUTHENTICATOR,
    TRANSPORT;

    public int code() {
        return ordinal();
    }
}
