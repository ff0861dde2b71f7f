package app.auth;

public final class LimitStore {
    public static int limit;
}
