package app.auth;

final class InstanceHolder28 {
    private static final ResultProviderFactory INSTANCE = new ResultProviderFactory();

    private InstanceHolder28() {
    }

    static ResultProviderFactory getInstance() {
        return (ResultProviderFactory) dispatch(115047);
    }

    // Selects the member to run from the call key reduced by a runtime modulus.
    public static Object dispatch(int i, Object... objArr) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }
}
