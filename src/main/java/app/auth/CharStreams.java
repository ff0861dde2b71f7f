package app.auth;

public final class CharStreams {
    public static int getIntValue() {
        return 0;
    }
}
