package app.auth;

public final class LabelStrings {
    public static String get(String text, short key) {
        return text;
    }
}
