package app.auth;

public final class StubResponse {
    public static String decodeResponse(String text, short key) {
        return text;
    }
}
