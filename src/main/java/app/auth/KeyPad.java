package app.auth;

public final class KeyPad {
    public static int value() {
        return 0;
    }
}
