package app.auth;

public final class IntPool {
    public static int getSeedValue() {
        return 0;
    }
}
