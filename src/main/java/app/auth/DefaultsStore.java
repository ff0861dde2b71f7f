package app.auth;

public final class DefaultsStore {
    public static String defaultValue;
}
