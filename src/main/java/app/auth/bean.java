package app.auth;

final class bean {
    static String decode(String text, short key, short key2) {
        return text;
    }
}
