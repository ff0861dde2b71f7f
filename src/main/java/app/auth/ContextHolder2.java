package app.auth;

public interface ContextHolder2 {
}
