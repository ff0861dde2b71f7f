package app.auth;

public final class TextTransformer {
    public static String transformText(String text, short key) {
        return text;
    }
}
