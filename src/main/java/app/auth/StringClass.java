package app.auth;

public final class StringClass {
    public static String getStr(String text, short key) {
        return text;
    }
}
