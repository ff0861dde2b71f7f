package app.auth;

public final class ClassAnalyzer {
    public static String recoverAnnotation(String text, short key) {
        return text;
    }
}
