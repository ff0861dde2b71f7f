/*
 * Holds one eagerly created ProviderFactory25 shared by all callers, returned directly or through
 * an id check that otherwise yields null.
 */
package app.auth;

final class LoggerHolder {

    private static final ProviderFactory25 INSTANCE = new ProviderFactory25();

    private LoggerHolder() {
    }

    static ProviderFactory25 getInstance() {
        return INSTANCE;
    }

    public static Object dispatch(int _methodId, Object... _args) {
        if (_methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }
}
