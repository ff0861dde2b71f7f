package app.auth;

public final class TagKey {
    public static int get() {
        return 0;
    }
}
