package app.auth;

public final class DispatchKey {
    public static int get() {
        return SeedGenerator3.getSeed();
    }

    public static int seed() {
        return SeedGenerator3.getSeed();
    }

    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
