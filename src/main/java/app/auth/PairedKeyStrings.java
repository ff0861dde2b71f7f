package app.auth;

public final class PairedKeyStrings {
    public static String decode(String text, short key, short key2) {
        return text;
    }
}
