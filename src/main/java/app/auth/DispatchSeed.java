package app.auth;

public final class DispatchSeed {
    public static int get() {
        return SeedGenerator3.getSeed();
    }

    public static int getSeed() {
        return SeedGenerator3.getSeed();
    }

    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
