package app.auth;

public final class SecondarySeed {
    public static int value() {
        return EntropySource.randomInt();
    }
}
