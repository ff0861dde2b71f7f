package app.auth;

public final class KeyProvider3 {
    public static int getIntValue() {
        return 0;
    }
}
