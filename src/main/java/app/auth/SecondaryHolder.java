/*
 * Holds one eagerly created ProviderFactory6 and returns it from getInstance only when the code
 * leaves remainder 1 under the seed modulo, and null otherwise.
 */
package app.auth;

final class SecondaryHolder {
    private static final ProviderFactory6 INSTANCE = new ProviderFactory6();

    private SecondaryHolder() {
    }

    static ProviderFactory6 getInstance() {
        return (ProviderFactory6) dispatch(65027);
    }

    public static Object dispatch(int i10, Object... args) {
        if (i10 % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }
}
