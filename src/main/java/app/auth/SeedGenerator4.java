package app.auth;

public final class SeedGenerator4 {
    public static int getSeed() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }
}
