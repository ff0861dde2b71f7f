package app.auth;

public final class KeySourceB {
    public static int getShortValue() {
        return 0;
    }
}
