package app.auth;

public enum AsmRequestType {
    GET_INFO,
    REGISTER,
    AUTHENTICATE,
    DEREGISTER
}
