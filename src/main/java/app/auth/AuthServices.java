package app.auth;

public final class AuthServices {
    public static int getRandomValue() {
        return 0;
    }
}
