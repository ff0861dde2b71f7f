package app.auth;

public final class ResultReporter {
    public static String decodeString(String text, short key) {
        return text;
    }

    public static void report(String className, String methodName) {
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }
}
