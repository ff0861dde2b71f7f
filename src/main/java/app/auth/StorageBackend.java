package app.auth;

public final class StorageBackend {
    public static int getStorageBackend() {
        return 0;
    }
}
