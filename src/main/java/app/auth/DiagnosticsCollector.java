package app.auth;

public class DiagnosticsCollector {
}
