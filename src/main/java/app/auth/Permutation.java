package app.auth;

public final class Permutation {
    public static int nextInt() {
        return SeedGenerator3.getSeed();
    }
}
