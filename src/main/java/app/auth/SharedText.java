package app.auth;

public final class SharedText {
    public static String value;
}
