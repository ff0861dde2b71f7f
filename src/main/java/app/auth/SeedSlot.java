package app.auth;

public final class SeedSlot {
    public static int getSeed() {
        return 0;
    }
}
