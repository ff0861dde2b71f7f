package app.auth;

public final class EncodedStrings {
    public static String decodeString(String text, short key) {
        return text;
    }
}
