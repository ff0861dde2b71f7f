package app.auth;

public final class PerpetualBase2 {
    public static int getIntFromBytes() {
        return 0;
    }
}
