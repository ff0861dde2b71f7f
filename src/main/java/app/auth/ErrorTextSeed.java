package app.auth;

public final class ErrorTextSeed {
    public static int value() {
        return 0;
    }
}
