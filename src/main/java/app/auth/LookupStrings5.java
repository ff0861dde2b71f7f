package app.auth;

public final class LookupStrings5 {
    public static String decode(String text, short key) {
        return text;
    }
}
