package app.auth;

public class PlatformFeatures {
}
