package app.auth;

public final class KeySalt {
    public static int value() {
        return 0;
    }
}
