package app.auth;

public interface JwtPayload {
}
