package app.auth;

public final class NamePrefix {
    public static String value;
}
