package app.auth;

public enum AuthenticatorVersion {
    CURRENT,
    DEFAULT,
    SYNC;

    public static final AuthenticatorVersion DEFAULT_VERSION = DEFAULT;
}
