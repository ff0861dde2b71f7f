package app.auth;

public final class LimitHolder {
    public static int current;
}
