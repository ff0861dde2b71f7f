package app.auth;

public final class SeedStore {
    public static int getSeed() {
        return MersenneRandom.nextInt();
    }

    public static int nextInt() {
        return 0;
    }
}
