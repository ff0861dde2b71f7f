package app.auth;

public final class TypeNameStrings {
    public static String decode(String text, short key) {
        return text;
    }
}
