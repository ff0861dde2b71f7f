package app.auth;

public final class AppConstants {
    public static int counter;
}
