package app.auth;

public final class XorSeed {
    public static int getSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
