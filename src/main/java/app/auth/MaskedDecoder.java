package app.auth;

public final class MaskedDecoder {
    public static String decode(String text, short key) {
        return text;
    }

    public static void dispatch(String className, String methodName) {
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }
}
