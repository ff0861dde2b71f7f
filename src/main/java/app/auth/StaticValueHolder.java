package app.auth;

public final class StaticValueHolder {
    public static int value;
}
