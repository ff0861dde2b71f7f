package app.auth;

public final class OnyxKey {
    public static int value() {
        return 0;
    }
}
