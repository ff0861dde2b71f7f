package app.auth;

public final class KeyPivot {
    public static int key() {
        return 0;
    }
}
