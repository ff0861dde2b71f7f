package app.auth;

public final class TagKeyProvider {
    public static int getSeed() {
        return 0;
    }
}
