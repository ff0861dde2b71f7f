package app.auth;

public final class DeviceRegistrationsCollector {
}
