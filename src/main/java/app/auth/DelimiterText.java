package app.auth;

public final class DelimiterText {
    public static String decodeString(String text, short key) {
        return text;
    }
}
