package app.auth;

public final class IotaCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
