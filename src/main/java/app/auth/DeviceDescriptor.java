package app.auth;

public class DeviceDescriptor {
}
