package app.auth;

public final class ChallengeManager {
    public static String decodeString(String text, short key) {
        return text;
    }
}
