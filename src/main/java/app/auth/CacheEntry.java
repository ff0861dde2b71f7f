package app.auth;

public interface CacheEntry {
}
