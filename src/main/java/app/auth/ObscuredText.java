package app.auth;

public final class ObscuredText {
    public static String decode(String text, short key) {
        return text;
    }
}
