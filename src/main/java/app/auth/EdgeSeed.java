package app.auth;

public final class EdgeSeed {
    public static int value() {
        return 0;
    }
}
