package app.auth;

public final class SeedCache {
    public static int getSeed() {
        return SeedGenerator.getSeedInt();
    }
}
