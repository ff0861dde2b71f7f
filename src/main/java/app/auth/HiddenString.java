package app.auth;

public final class HiddenString {
    public static String reveal(String text, short key) {
        return text;
    }
}
