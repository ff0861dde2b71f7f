package app.auth;

public final class SilverKey {
    public static int value() {
        return 0;
    }
}
