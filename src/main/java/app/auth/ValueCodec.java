package app.auth;

public final class ValueCodec {
    public static String decodeString(String text, short key) {
        return text;
    }

    public static void addPositiveDelta(float value) {
        DecodingHelper.addPositiveDelta(value);
    }
}
