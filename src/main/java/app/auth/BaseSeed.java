package app.auth;

public final class BaseSeed {
    public static int getSeed() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
