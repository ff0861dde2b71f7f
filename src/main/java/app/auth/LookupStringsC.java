package app.auth;

public final class LookupStringsC {
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }
}
