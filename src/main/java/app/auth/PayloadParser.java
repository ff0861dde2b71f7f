package app.auth;

public final class PayloadParser {
    public static String decodeData(String text, short key, short key2) {
        return text;
    }
}
