package app.auth;

public final class KeyTweak {
    public static int value() {
        return 0;
    }
}
