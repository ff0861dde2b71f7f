package app.auth;

public final class EntriesNameSeed {
    public static int value() {
        return 0;
    }
}
