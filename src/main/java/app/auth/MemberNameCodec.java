package app.auth;

public final class MemberNameCodec {
    public static String decode(String text, short key) {
        return text;
    }
}
