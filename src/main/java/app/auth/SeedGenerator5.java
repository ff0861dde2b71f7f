package app.auth;

public final class SeedGenerator5 {
    public static int getSeed() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }
}
