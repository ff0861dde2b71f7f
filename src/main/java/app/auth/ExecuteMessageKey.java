package app.auth;

public final class ExecuteMessageKey {
    public static int value() {
        return 0;
    }
}
