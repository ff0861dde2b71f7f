package app.auth;

public final class ChannelParser {
    public static String decodeString(String text, short key) {
        return text;
    }
}
