package app.auth;

public enum Flag {
    FIRST(1),
    SECOND(2);

    private final int code;

    Flag(int code) {
        this.code = code;
    }

    public int getResult() {
        return code;
    }

    public static boolean isSet() {
        return false;
    }
}
