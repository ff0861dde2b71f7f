package app.auth;

public final class AsmRequestHandler {
}
