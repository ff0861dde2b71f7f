package app.auth;

public final class LookupStringDecoderH {
    public static String decodeString(String text, short key) {
        return text;
    }
}
