package app.auth;

public final class CodedText {
    public static String decode(String text, short key) {
        return text;
    }
}
