package app.auth;

public final class MessageKeySource {
    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
