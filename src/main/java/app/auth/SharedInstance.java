/*
 * Holds one ProviderFactory15 created when the class loads. getInstance returns it only when its
 * code's remainder against the seed-derived divisor is 1, and null otherwise.
 */
package app.auth;

final class SharedInstance {

    private static final ProviderFactory15 INSTANCE = new ProviderFactory15();

    SharedInstance() {
    }

    static ProviderFactory15 getInstance() {
        return (ProviderFactory15) dispatch(50021);
    }

    static public Object dispatch(int i, Object... typhoonParams) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }
}
