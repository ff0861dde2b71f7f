package app.auth;

public final class StringDecoderOwner {
    public static String appendMarker(String text, short key) {
        return text;
    }
}
