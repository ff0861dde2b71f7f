package app.auth;

public final class DeviceInformationMessageKey {
    public static int value() {
        return 0;
    }
}
