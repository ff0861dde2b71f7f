package app.auth;

public final class MemberCipher {
    public static String decode(String text, short key) {
        return text;
    }
}
