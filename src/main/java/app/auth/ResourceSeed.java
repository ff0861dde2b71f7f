package app.auth;

public final class ResourceSeed {
    public static int get() {
        return 0;
    }
}
