package app.auth;

public final class FieldKeySource {
    public static int key() {
        return 0;
    }
}
