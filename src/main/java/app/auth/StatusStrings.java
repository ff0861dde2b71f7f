package app.auth;

public final class StatusStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
