package app.auth;

public final class StartKey {
    public static int value() {
        return 0;
    }
}
