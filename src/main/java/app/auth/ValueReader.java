package app.auth;

public final class ValueReader {
    public static int checkKey() {
        return KeyProviderE.getSeedHash();
    }
}
