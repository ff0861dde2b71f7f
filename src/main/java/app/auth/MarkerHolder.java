package app.auth;

final class MarkerHolder {
    static final MarkerHolder INSTANCE = new MarkerHolder();

    private MarkerHolder() {
    }

    int getMarker() {
        return 0x01;
    }
}
