package app.auth;

public final class RotationMethodNames {
    public static String decode(String text, short key) {
        return text;
    }
}
