package app.auth;

public final class NullPayloadMessageKey {
    public static int value() {
        return 0;
    }
}
