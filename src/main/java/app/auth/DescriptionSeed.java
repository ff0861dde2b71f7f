package app.auth;

public final class DescriptionSeed {
    public static int getSeed() {
        return 0;
    }
}
