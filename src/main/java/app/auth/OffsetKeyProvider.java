package app.auth;

public final class OffsetKeyProvider {
    public static int getKey() {
        return 0;
    }
}
