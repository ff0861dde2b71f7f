package app.auth;

public final class DecodeSalt {
    public static int getValue() {
        return 0;
    }
}
