package app.auth;

public final class FlagHolder {
    public static int value;
}
