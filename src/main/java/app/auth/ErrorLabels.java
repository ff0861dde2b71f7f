package app.auth;

public final class ErrorLabels {
    public static String decodeString(String text, short key) {
        return text;
    }

    public static String get(String text, short key) {
        return text;
    }

    public static void verifyInput(String text) {
    }
}
