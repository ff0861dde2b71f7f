package app.auth;

public final class ConflictMessageKey {
    public static int value() {
        return 0;
    }
}
