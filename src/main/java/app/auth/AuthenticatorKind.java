package app.auth;

public enum AuthenticatorKind {
    PIN(1),
    FINGERPRINT(2),
    BIOMETRIC(3),
    DEVICE_PASSCODE(4),
    PASSWORD(5);

    public final int code;

    AuthenticatorKind(int code) {
        this.code = code;
    }
}
