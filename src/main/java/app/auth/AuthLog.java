package app.auth;

public final class AuthLog {
    public static int computeHash() {
        return 0;
    }
}
