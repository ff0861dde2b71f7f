package app.auth;

public final class ParamsUtils {
    public static int getApiVersion() {
        return 0;
    }
}
