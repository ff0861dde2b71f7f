package app.auth;

public final class IntegritySeed {
    public static int get() {
        return 0;
    }
}
