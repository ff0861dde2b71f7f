package app.auth;

public enum AttachmentHintType {
    FIRST(1);

    private final int code;

    AttachmentHintType(int code) {
        this.code = code;
    }

    public int getHint() {
        return code;
    }
}
