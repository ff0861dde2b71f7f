package app.auth;

public final class BaseLoader {
    public static String decodeWithXor(String text, short key) {
        return text;
    }
}
