package app.auth;

public final class ChecksumPair implements AuthMarker {
    public final short first;
    public final short second;

    public ChecksumPair(short first, short second) {
        this.first = first;
        this.second = second;
    }
}
