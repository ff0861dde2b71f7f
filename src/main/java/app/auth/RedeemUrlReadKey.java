package app.auth;

public final class RedeemUrlReadKey {
    public static int get() {
        return 0;
    }
}
