package app.auth;

public final class DecryptKeySeed {
    public static int value() {
        return 0;
    }
}
