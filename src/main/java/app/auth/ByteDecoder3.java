package app.auth;

public final class ByteDecoder3 {
    public static int getKey() {
        return 0;
    }
}
