package app.auth;

public enum ServiceFlag {
}
