package app.auth;

public final class MethodNameMapper {
    public static String decodeWithChecksum(String text, short key) {
        return text;
    }
}
