package app.auth;

public final class SessionCache {
    public static String decodeString(String text, short key) {
        return text;
    }
}
