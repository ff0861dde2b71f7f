package app.auth;

public final class EnvelopeHelper {
    public static String decode(String text, short key) {
        return text;
    }
}
