package app.auth;

public final class KeyCore {
    public static int key() {
        return 0;
    }
}
