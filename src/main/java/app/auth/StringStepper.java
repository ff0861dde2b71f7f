package app.auth;

public final class StringStepper {
    public static String decode(String text, short key) {
        return text;
    }
}
