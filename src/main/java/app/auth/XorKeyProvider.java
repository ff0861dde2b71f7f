package app.auth;

public final class XorKeyProvider {
    public static int getSeed() {
        return 0;
    }
}
