package app.auth;

public final class ErrorMessageKey {
    public static int value() {
        return 0;
    }
}
