package app.auth;

public final class IntMaskSource {
    public static int value() {
        return 0;
    }
}
