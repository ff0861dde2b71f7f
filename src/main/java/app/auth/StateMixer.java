package app.auth;

public final class StateMixer {
    public static long getHash() {
        return 0xE26A512ACD475D94L;
    }

    public static int getSeedHash() {
        return KeyProviderE.getSeedHash();
    }

    public static String decodeString(String text, short key) {
        return text;
    }
}
