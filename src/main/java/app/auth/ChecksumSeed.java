package app.auth;

public final class ChecksumSeed {
    public static int get() {
        return 0;
    }
}
