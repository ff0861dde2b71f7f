package app.auth;

public enum Endpoint {
    FIRST
}
