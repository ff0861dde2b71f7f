package app.auth;

public final class SeedProvider {
    public static int getIntValue() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedHash() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
