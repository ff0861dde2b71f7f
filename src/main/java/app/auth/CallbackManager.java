package app.auth;

public final class CallbackManager {
    public static String decodeString(String text, short key) {
        return text;
    }
}
