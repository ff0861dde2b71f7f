package app.auth;

public final class HeapSnapshotProvider4 {
    public static String decodeString(String text, short key) {
        return text;
    }
}
