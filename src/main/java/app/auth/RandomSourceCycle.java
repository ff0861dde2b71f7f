package app.auth;

public final class RandomSourceCycle {
    public static int nextInt() {
        return 0;
    }
}
