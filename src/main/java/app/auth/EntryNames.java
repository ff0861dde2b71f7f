package app.auth;

public final class EntryNames {
    public static String decode(String text, short key) {
        return text;
    }
}
