package app.auth;

public final class HashSeed {
    public static int get() {
        return 0;
    }
}
