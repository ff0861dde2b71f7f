package app.auth;

public final class LastValue {
    public static String value;
}
