package app.auth;

public final class LabelKeySource {
    public static int key() {
        return 0;
    }
}
