package app.auth;

/**
 * Holds one ComponentFactory, created when the class initializes, and hands it out through a
 * static selector dispatcher. A selector whose remainder is not 1 yields null.
 */
final class DefaultInstanceHolder {
    private static final ComponentFactory INSTANCE = new ComponentFactory();

    private DefaultInstanceHolder() {
    }

    static ComponentFactory get() {
        return (ComponentFactory) dispatch(175071, new Object[0]);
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
