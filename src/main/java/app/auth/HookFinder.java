package app.auth;

public final class HookFinder {
    public static String decodeMessage(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }
}
