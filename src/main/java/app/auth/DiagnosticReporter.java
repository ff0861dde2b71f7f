package app.auth;

public final class DiagnosticReporter {
    public static String decodeString(String text, short key) {
        return text;
    }
}
