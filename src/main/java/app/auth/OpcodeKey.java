package app.auth;

public final class OpcodeKey {
    public static int value() {
        return SeedGenerator3.getSeed();
    }
}
