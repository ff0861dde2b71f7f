package app.auth;

public final class SecureHasher {
    public static String decode(String text, short key) {
        return text;
    }
}
