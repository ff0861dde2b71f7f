package app.auth;

public final class ConstantStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
