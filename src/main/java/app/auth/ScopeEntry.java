package app.auth;

public interface ScopeEntry {
}
