package app.auth;

public final class LabelKeyProvider {
    public static int getSeed() {
        return 0;
    }
}
