package app.auth;

public enum AuthContext {
    FIRST,
    DEFAULT,
    DEFAULT_POLICY
}
