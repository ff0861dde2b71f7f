package app.auth;

public interface Hookable {
}
