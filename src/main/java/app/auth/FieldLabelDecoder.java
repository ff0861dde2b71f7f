package app.auth;

public final class FieldLabelDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
