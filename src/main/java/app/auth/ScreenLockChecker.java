package app.auth;

public final class ScreenLockChecker {
}
