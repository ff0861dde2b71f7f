package app.auth;

public final class DecodeMessageKey {
    public static int value() {
        return 0;
    }
}
