package app.auth;

public final class CharSeed {
    public static int getSeed() {
        return 0;
    }
}
