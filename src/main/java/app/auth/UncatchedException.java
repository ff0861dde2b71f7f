package app.auth;

public final class UncatchedException {

    public static final int MAGIC_CONSTANT5 = 0;

    private UncatchedException() {
    }
}
