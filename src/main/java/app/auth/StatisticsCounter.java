package app.auth;

public final class StatisticsCounter {
    public static int getFlag() {
        return 0;
    }
}
