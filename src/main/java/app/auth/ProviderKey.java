package app.auth;

public enum ProviderKey {
    ENROLLMENT,
    VERIFICATION,
    AUTHENTICATION,
    RESET;

    public static final ProviderKey FIRST = VERIFICATION;
    public static final ProviderKey SECOND = RESET;
    public static final ProviderKey THIRD = ENROLLMENT;
    public static final ProviderKey FOURTH = AUTHENTICATION;
}
