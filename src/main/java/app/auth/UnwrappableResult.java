package app.auth;

public interface UnwrappableResult {

    Object unwrap();
}
