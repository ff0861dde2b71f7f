package app.auth;

public final class HashOperator {
    public static String compute(String text, short key) {
        return text;
    }
}
