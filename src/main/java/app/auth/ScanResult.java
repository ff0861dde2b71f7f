package app.auth;

public interface ScanResult {
}
