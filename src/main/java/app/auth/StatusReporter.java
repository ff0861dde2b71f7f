package app.auth;

public final class StatusReporter {
    public static String decode(String text, short key) {
        return text;
    }

    public static void report(String className, String methodName) {
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }
}
