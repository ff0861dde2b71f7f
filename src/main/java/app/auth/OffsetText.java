package app.auth;

public final class OffsetText {
    public static String decode(String text, short key) {
        return text;
    }
}
