package app.auth;

public final class SecurityTypeVerifier {
    public static int getKey() {
        return SeedGenerator3.getSeed();
    }
}
