package app.auth;

public final class HashSource {
    public static int getHash() {
        return 0;
    }
}
