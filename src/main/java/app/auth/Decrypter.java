package app.auth;

public final class Decrypter {
    public static int getSeed() {
        return SeedGenerator3.getSeed();
    }
}
