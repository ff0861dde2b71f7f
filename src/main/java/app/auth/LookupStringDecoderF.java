package app.auth;

public final class LookupStringDecoderF {
    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key, short key2) {
        return text;
    }

    public static String getMask(String text, short key) {
        return text;
    }

    public static boolean invokeBooleanMethod() throws Throwable {
        return HostsFileParser.invokeBooleanMethod();
    }

    public static void dispatchDefault() {
        HostsFileParser.dispatchDefault();
    }
}
