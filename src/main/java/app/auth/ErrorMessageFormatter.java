package app.auth;

public final class ErrorMessageFormatter {
    public static String dispatchStringResource(String text, short key) {
        return text;
    }
}
