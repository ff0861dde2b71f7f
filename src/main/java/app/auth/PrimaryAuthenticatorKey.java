package app.auth;

public final class PrimaryAuthenticatorKey {
    public static int value() {
        return 0;
    }
}
