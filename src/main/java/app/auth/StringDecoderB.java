package app.auth;

public final class StringDecoderB {
    private final String text;
    private int index;

    public StringDecoderB(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int nextChar() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public static String buildText(String text, short key) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String shiftText(String text, short key) {
        return text;
    }

    public static String transformText(String text, short key) {
        return text;
    }

    public static void invokeStaticMethod(String className, String methodName) {
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    public static void setLimit(int limit) {
        ReflectionUtils.setLimit(limit);
    }

    public static boolean checkFlag() {
        return ReflectionUtils.checkFlag();
    }
}
