package app.auth;

public final class ProviderB {

    private ProviderB() {
    }

    public static String decodeString(String text, short first, short second) {
        return text;
    }
}
