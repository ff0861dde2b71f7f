package app.auth;

public final class FilterSeed {
    public static int value() {
        return 0;
    }
}
