package app.auth;

public final class ServiceSeed {
    public static int value() {
        return 0;
    }
}
