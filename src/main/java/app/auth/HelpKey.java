package app.auth;

public final class HelpKey {
    public static int value() {
        return 0;
    }
}
