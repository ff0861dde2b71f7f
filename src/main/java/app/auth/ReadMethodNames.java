package app.auth;

public final class ReadMethodNames {
    public static String decode(String text, short key) {
        return text;
    }
}
