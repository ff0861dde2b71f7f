package app.auth;

public final class StringDecoder0 {
    public static String withKey(String text, short key) {
        return text;
    }
}
