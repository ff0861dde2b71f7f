package app.auth;

public final class AsmVersion {
}
