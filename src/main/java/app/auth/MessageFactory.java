package app.auth;

public final class MessageFactory {
    public static int getSeed() {
        return 0;
    }
}
