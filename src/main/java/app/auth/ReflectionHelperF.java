package app.auth;

public final class ReflectionHelperF {
    public static String decodeStringXor(String text, short key) {
        return text;
    }
}
