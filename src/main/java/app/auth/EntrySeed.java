package app.auth;

public final class EntrySeed {
    public static int value() {
        return 0;
    }
}
