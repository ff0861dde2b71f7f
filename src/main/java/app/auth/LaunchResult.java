package app.auth;

public final class LaunchResult implements AuthMarker {
    public final short first;
    public final short second;

    public LaunchResult(short first, short second) {
        this.first = first;
        this.second = second;
    }
}
