package app.auth;

public enum AuthenticatorVersion {
    CURRENT,
    DEFAULT;

    public static final AuthenticatorVersion DEFAULT_VERSION = DEFAULT;
}
