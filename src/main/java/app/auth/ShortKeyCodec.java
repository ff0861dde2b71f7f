package app.auth;

public final class ShortKeyCodec {
    public static int getData() {
        return 0;
    }
}
