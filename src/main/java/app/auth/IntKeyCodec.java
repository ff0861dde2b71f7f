package app.auth;

public final class IntKeyCodec {
    public static int getAutoKey() {
        return 0;
    }
}
