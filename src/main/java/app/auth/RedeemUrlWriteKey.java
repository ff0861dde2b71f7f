package app.auth;

public final class RedeemUrlWriteKey {
    public static int get() {
        return 0;
    }
}
