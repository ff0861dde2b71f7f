package app.auth;

public final class KeyTable2 {
    public static int getKey() {
        return 0;
    }
}
