package app.auth;

public final class KeyRoot {
    public static int key() {
        return 0;
    }
}
