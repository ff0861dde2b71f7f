package app.auth;

public final class ClassName {
    public static String decodeClassName(String text, short key) {
        return text;
    }
}
