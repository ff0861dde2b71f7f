package app.auth;

public final class TokenGenerator {
    public static String decodeToken(String text, short key) {
        return text;
    }
}
