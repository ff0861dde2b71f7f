package app.auth;

public final class KeyProvider4 {
    public static int getIntValue() {
        return 0;
    }
}
