package app.auth;

public class SdkVersionInfo {
}
