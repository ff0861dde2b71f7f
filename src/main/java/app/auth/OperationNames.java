package app.auth;

public final class OperationNames {
    public static String decode(String text, short key) {
        return text;
    }
}
