package app.auth;

/**
 * Holds one ServiceProviderFactory3, built at class initialization, and returns it from get
 * through a static dispatcher. Any remainder other than 1 yields null.
 */
final class SharedInstanceHolder {
    private static final ServiceProviderFactory3 INSTANCE = new ServiceProviderFactory3();

    private SharedInstanceHolder() {
    }

    static ServiceProviderFactory3 get() {
        return (ServiceProviderFactory3) dispatch(7504, new Object[0]);
    }

    public static Object dispatch(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        switch (i % (seed ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
            default:
                return null;
        }
    }
}
