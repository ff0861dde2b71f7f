package app.auth;

public final class ActionButtonCategory {
    public static String getCategory(String text, short key) {
        return text;
    }
}
