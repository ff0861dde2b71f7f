package app.auth;

public final class LookupStringDecoderG {
    public static String decodeString(String text, short key) {
        return text;
    }
}
