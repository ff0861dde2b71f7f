package app.auth;

public final class NoteDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
