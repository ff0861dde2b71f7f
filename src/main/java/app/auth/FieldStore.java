package app.auth;

public final class FieldStore {
    public static String field;
}
