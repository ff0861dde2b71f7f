package app.auth;

public final class EntriesKeySeed {
    public static int value() {
        return 0;
    }
}
