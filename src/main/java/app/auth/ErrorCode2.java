package app.auth;

public final class ErrorCode2 {
    public static String decodeString(String text, short key) {
        return text;
    }
}
