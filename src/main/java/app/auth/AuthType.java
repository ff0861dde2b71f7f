package app.auth;

public enum AuthType {
    JWT
}
