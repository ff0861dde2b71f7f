package app.auth;

public interface PropertyName {
}
