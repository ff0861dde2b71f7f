package app.auth;

public final class StringHelper {
    public static String decode(String text, short key) {
        return text;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String truncate(String text, int start, int maxLength) {
        return text.length() - start > maxLength ? text.substring(start, start + maxLength) : text.substring(start);
    }

    public static void setLimit(int limit) {
        ReflectionUtils.setLimit(limit);
    }

    public static void log(String className, String methodName) {
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }
}
