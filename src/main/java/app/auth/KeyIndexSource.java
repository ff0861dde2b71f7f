package app.auth;

public final class KeyIndexSource {
    public static int getKeyIndex() {
        return 0;
    }
}
