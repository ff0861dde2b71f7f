package app.auth;

public final class ConsolePrinter {
    public static String decodeString(String text, short key, short key2) {
        return text;
    }
}
