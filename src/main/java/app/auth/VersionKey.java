package app.auth;

public final class VersionKey {

    private VersionKey() {
    }

    public static int value() {
        return 0;
    }
}
