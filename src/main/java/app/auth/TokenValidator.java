package app.auth;

public final class TokenValidator {
}
