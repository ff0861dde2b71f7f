package app.auth;

public final class SecondaryAuthenticatorKey {
    public static int value() {
        return 0;
    }
}
