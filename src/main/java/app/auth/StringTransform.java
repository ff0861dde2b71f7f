package app.auth;

public final class StringTransform {
    public static String apply(String text, short key) {
        return text;
    }
}
