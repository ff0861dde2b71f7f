package app.auth;

public final class UafRequestValidator {
}
