package app.auth;

public final class NoteCodec {
    public static String decode(String text, short key) {
        return text;
    }
}
