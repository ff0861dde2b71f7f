package app.auth;

public final class FileAccessGuard {

    private FileAccessGuard() {
    }

    public static boolean m_isWhitelisted() {
        return false;
    }
}
