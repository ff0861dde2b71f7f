package app.auth;

public final class LabelHolder {
    public static String label;
}
