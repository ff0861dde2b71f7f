package app.auth;

public final class FailureKey {
    public static int value() {
        return 0;
    }
}
