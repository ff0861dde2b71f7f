package app.auth;

public enum ProviderKey {
    ENROLLMENT,
    VERIFICATION,
    AUTHENTICATION,
    RESET;

    public static final ProviderKey FIRST = ENROLLMENT;
    public static final ProviderKey SECOND = VERIFICATION;
    public static final ProviderKey THIRD = AUTHENTICATION;
    public static final ProviderKey FOURTH = RESET;
}
