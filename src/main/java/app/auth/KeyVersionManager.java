package app.auth;

public final class KeyVersionManager {
    public static int version;

    private KeyVersionManager() {
    }

    public static void advance(int step) {
        version = step;
    }
}
