package app.auth;

public final class SeedPool {
    public static int getSeed() {
        return SeedGenerator2.getIntValue();
    }

    public static int nextInt() {
        return 0;
    }
}
