package app.auth;

public final class FeatureDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
