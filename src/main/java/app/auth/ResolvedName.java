package app.auth;

public final class ResolvedName {
    public static String value;
}
