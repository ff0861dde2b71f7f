package app.auth;

public final class KeyBasis {
    public static int key() {
        return 0;
    }
}
