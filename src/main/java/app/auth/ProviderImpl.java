package app.auth;

public final class ProviderImpl {
    public static String appendMarker(String text, short key) {
        return text;
    }
}
