package app.auth;

public final class StringSeed {
    public static int get() {
        return 0;
    }
}
