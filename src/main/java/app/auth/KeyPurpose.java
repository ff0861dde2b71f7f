package app.auth;

public enum KeyPurpose {
    SIGNING,
    ENCRYPTION;

    public static final KeyPurpose SIGNATURE = SIGNING;
    public static final KeyPurpose DEFAULT = SIGNING;
}
