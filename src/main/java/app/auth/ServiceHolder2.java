package app.auth;

final class ServiceHolder2 {
    private static final ProviderFactory18 INSTANCE = new ProviderFactory18();

    private ServiceHolder2() {
    }

    static ProviderFactory18 getInstance() {
        return INSTANCE;
    }
}
