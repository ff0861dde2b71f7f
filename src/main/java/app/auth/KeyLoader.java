package app.auth;

public final class KeyLoader {
    public static String be(String text, short key) {
        return text;
    }
}
