package app.auth;

public final class KeyOrigin {
    public static int key() {
        return SeedGenerator3.getSeed();
    }
}
