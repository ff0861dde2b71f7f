package app.auth;

public final class TokenSeed {
    public static int value() {
        return 0;
    }
}
