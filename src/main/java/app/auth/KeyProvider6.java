package app.auth;

public final class KeyProvider6 {
    public static int getIntValue() {
        return 0;
    }
}
