package app.auth;

public final class StringMasker2 {
    public static String unmask(String text, short key, short key2) {
        return text;
    }
}
