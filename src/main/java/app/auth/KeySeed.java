package app.auth;

public final class KeySeed {
    public static int get() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
