package app.auth;

public final class CodeSeed {
    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
