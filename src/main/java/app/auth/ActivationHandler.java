package app.auth;

public final class ActivationHandler {
    public static String handle(String text, short key, short key2) {
        return text;
    }
}
