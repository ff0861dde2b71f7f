package app.auth;

public final class HeaderKeyProvider {
    public static int getSeed() {
        return 0;
    }
}
