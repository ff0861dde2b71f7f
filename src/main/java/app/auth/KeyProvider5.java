package app.auth;

public final class KeyProvider5 {
    public static int getIntValue() {
        return 0;
    }
}
