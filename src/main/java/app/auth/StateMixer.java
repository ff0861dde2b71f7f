package app.auth;

public final class StateMixer {
    public static long getHash() {
        return KeyProviderE.getHash();
    }

    public static int getSeedHash() {
        return KeyProviderE.getSeedHash();
    }

    public static String decodeString(String text, short key) {
        return text;
    }
}
