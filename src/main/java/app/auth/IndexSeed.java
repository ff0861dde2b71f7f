package app.auth;

public final class IndexSeed {
    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
