package app.auth;

public final class DeviceFingerprint {
    public static String value;
}
