package app.auth;

final class SharedInstanceHolder4 {
    private SharedInstanceHolder4() {
        // Prevent instances
    }

    static ClientProviderFactory2 getInstance() {
        return (ClientProviderFactory2) dispatch(195079);
    }

    private static final ClientProviderFactory2 instance = new ClientProviderFactory2();

    public static Object dispatch(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }
}
