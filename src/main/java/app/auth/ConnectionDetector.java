package app.auth;

public final class ConnectionDetector {
    public static String decodeString(String text, short key) {
        return text;
    }
}
