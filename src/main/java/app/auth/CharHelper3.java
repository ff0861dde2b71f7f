package app.auth;

public final class CharHelper3 {
    public static String transformContent(String text, short key) {
        return text;
    }
}
