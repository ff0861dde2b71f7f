package app.auth;

public final class CodedString {
    public static String decode(String text, short key) {
        return text;
    }
}
