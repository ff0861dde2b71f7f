package app.auth;

public final class MissingHandlerMessageKey {
    public static int value() {
        return 0;
    }
}
