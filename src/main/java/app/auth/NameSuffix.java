package app.auth;

public final class NameSuffix {
    public static String value;
}
