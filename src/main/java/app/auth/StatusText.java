package app.auth;

public final class StatusText {
    public static String status;
}
