package app.auth;

public final class MainThreadDispatcher2 {
    public static String convertData(String text, short key) {
        return text;
    }
}
