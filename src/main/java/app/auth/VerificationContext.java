package app.auth;

public enum VerificationContext {
    AUTHENTICATION,
    OUT_OF_BAND;

    public static final VerificationContext UAF = AUTHENTICATION;
}
