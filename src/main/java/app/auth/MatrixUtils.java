package app.auth;

public final class MatrixUtils {
    public static String transformText(String text, short key) {
        return text;
    }
}
