package app.auth;

public final class SeedOffset {
    public static int get() {
        return 0;
    }
}
