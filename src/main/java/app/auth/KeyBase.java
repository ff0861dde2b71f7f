package app.auth;

public final class KeyBase {
    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
