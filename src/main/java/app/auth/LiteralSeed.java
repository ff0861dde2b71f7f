package app.auth;

public final class LiteralSeed {
    public static int getSeed() {
        return 0;
    }
}
