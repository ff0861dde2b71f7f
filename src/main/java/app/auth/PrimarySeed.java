package app.auth;

public final class PrimarySeed {
    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
