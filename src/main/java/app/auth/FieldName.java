package app.auth;

public final class FieldName {
    public static String decodeFieldName(String text, short key) {
        return text;
    }
}
