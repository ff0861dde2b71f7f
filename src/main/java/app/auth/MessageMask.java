package app.auth;

public final class MessageMask {
    public static int value() {
        return 0;
    }
}
