package app.auth;

public final class BaseKey {
    public static int value() {
        return 0;
    }
}
