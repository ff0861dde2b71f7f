package app.auth;

public final class AppIntegrityInfo {
}
