package app.auth;

public final class AsmResponseBuilder {
}
