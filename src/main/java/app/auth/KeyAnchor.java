package app.auth;

public final class KeyAnchor {
    public static int key() {
        return 0;
    }
}
