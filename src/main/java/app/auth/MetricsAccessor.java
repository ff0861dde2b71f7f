package app.auth;

public final class MetricsAccessor {
    public static String dispatchResource(String text, short key) {
        return text;
    }
}
