package app.auth;

public interface ReportSink {
}
