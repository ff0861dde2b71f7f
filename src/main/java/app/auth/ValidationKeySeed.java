package app.auth;

public final class ValidationKeySeed {
    public static int value() {
        return 0;
    }
}
