package app.auth;

public final class PayloadMessageKey {
    public static int value() {
        return 0;
    }
}
