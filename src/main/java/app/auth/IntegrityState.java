package app.auth;

public final class IntegrityState {
    public static int count;
}
