package app.auth;

public class PlatformInfo {
}
