package app.auth;

public final class ChecksumMismatch implements AuthMarker {
    public final short first;
    public final short second;

    public ChecksumMismatch(short first, short second) {
        this.first = first;
        this.second = second;
    }
}
