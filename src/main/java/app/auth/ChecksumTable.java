package app.auth;

public interface ChecksumTable {
}
