package app.auth;

public final class IDDialog {
    private static final IDDialog INSTANCE = new IDDialog();

    public static IDDialog forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromValue(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }
}
