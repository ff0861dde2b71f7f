package app.auth;

public final class DefaultValueHolder {
    public static String defaultValue;
}
