package app.auth;

public final class TextState {
    public static String text;
}
