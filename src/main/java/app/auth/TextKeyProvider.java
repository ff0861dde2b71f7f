package app.auth;

public final class TextKeyProvider {
    public static int getSeed() {
        return 0;
    }
}
