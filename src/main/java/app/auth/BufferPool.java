package app.auth;

public final class BufferPool {
    public static int getMagic() {
        return 0;
    }
}
