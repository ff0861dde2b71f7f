package app.auth;

public final class ConstantsHolder4 {
}
