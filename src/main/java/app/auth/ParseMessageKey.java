package app.auth;

public final class ParseMessageKey {
    public static int value() {
        return 0;
    }
}
