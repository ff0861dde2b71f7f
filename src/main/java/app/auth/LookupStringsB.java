package app.auth;

public final class LookupStringsB {
    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }
}
