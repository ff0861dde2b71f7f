package app.auth;

public final class OffsetConstants {
    public static int getConstant() {
        return EntropySource.randomInt();
    }

    public static int value() {
        return 0;
    }
}
