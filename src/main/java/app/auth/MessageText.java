package app.auth;

public final class MessageText {
    public static String decodeString(String text, short key) {
        return text;
    }
}
