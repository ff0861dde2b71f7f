package app.auth;

public final class CipherClassNames {
    public static String decode(String text, short key) {
        return text;
    }
}
