package app.auth;

public final class LookupStringDecoderI {
    public static String decodeString(String text, short key) {
        return text;
    }
}
