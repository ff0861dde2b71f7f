package app.auth;

public final class DeviceCredentialChecker {
}
