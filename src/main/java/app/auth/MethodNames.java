package app.auth;

public final class MethodNames {
    public static String decode(String text, short key) {
        return text;
    }
}
