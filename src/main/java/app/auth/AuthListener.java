package app.auth;

public final class AuthListener {
    public static String defaultValue;
}
