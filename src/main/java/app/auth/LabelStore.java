package app.auth;

public final class LabelStore {
    public static String label;
}
