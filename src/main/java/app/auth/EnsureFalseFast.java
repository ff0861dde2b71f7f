package app.auth;

public final class EnsureFalseFast {
    public static int getPasswordLength() {
        return 0;
    }
}
