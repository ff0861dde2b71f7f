package app.auth;

public final class BaseSource {
    public static int value() {
        return 0;
    }
}
