package app.auth;

public final class VersionComparator {
    public static String decode(String text, short key) {
        return text;
    }
}
