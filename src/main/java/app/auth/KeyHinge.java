package app.auth;

public final class KeyHinge {
    public static int key() {
        return 0;
    }
}
