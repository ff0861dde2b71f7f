package app.auth;

public final class AsmRequestDispatcher {
}
