package app.auth;

public final class TextResolver {
    public static String resolve(String text, short key) {
        return text;
    }
}
