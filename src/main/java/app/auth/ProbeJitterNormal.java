package app.auth;

public final class ProbeJitterNormal {
    public static int getOffset() {
        return 0;
    }
}
