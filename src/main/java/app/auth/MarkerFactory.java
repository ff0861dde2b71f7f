package app.auth;

public final class MarkerFactory {
    public static String buildText(String text, short key, short key2) {
        return text;
    }
}
