package app.auth;

public final class KeyProvider7 {
    public static int getIntValue() {
        return 0;
    }
}
