package app.auth;

public final class ScriptRunner {
    public static String decodeScript(String text, short key, short key2) {
        return text;
    }
}
