package app.auth;

public final class ContextKeySource {
    public static int key() {
        return 0;
    }
}
