package app.auth;

public final class NonceProvider {
    public static int getSeed() {
        return 0;
    }
}
