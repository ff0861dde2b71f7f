package app.auth;

public enum AuthMethod {
    PRIMARY,
    SECONDARY
}
