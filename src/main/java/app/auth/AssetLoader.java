package app.auth;

public final class AssetLoader {
    public static String decodeString(String text, short key) {
        return text;
    }
}
