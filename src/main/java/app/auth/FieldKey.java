package app.auth;

public final class FieldKey {
    public static int value() {
        return 0;
    }
}
