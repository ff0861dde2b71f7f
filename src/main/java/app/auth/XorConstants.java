package app.auth;

public final class XorConstants {
    public static int getConstant() {
        return MersenneRandom.nextInt();
    }
}
