package app.auth;

public final class TimestampHolder {
    public static String decodeString(String text, short key) {
        return text;
    }
}
