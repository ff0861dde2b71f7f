package app.auth;

public final class TextKeySource {
    public static int key() {
        return 0;
    }
}
