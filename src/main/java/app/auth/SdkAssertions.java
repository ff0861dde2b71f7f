package app.auth;

public final class SdkAssertions {
    public static String buildLiteral(String text, short key, short key2) {
        return text;
    }
}
