package app.auth;

public final class KeyId {
    private final int code;

    private KeyId(int code) {
        this.code = code;
    }

    public static KeyId fromCode(int code) {
        return new KeyId(code);
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyId && ((KeyId) o).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
