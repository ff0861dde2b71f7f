package app.auth;

public final class AppConfig {
    public static String label;
}
