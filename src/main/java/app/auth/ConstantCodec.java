package app.auth;

public final class ConstantCodec {
    public static String decodePair(String text, short key, short key2) {
        return text;
    }
}
