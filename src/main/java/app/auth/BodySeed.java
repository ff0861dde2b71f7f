package app.auth;

public final class BodySeed {
    public static int value() {
        return 0;
    }
}
