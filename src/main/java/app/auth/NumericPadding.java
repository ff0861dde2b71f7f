package app.auth;

public final class NumericPadding {
    public static String decodeString(String text, short key) {
        return text;
    }
}
