package app.auth;

public final class PendingState {
    public static int value;
}
