package app.auth;

public final class ProviderMessageKey {
    public static int value() {
        return 0;
    }
}
