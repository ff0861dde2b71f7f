package app.auth;

public final class SaltedDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    static Object hook;

    public static void install(Object hook) {
        SaltedDecoder.hook = hook;
    }
}
