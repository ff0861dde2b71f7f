package app.auth;

public final class ResourceKey {
    public static int value() {
        return 0;
    }
}
