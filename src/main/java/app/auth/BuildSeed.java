package app.auth;

public final class BuildSeed {
    public static int get() {
        return 0;
    }
}
