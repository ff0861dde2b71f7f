package app.auth;

public final class SdkBootstrapDecryptor {
    public static String decrypt(String text, short key, short key2) {
        return text;
    }
}
