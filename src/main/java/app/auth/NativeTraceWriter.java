package app.auth;

public final class NativeTraceWriter {
    public static String transformText(String text, short key, short key2) {
        return text;
    }
}
