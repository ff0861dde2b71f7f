package app.auth;

final class VerifierFactory {
}
