package app.auth;

public final class ReadLoop {
    public static String tryDecode(String text, short key) {
        return text;
    }
}
