package app.auth;

public class DeviceIdentifier {
}
