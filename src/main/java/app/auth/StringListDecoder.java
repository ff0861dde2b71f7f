package app.auth;

public final class StringListDecoder {
    public static String processText(String text, short key, short key2) {
        return text;
    }
}
