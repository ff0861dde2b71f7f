/*
 * Holds one ClientFactoryProvider, created when this class is initialized, and returns it through
 * a selector-guarded lookup that yields null unless the remainder is 1.
 */
package app.auth;

final class SingletonHolder27 {
    private static final ClientFactoryProvider instance = new ClientFactoryProvider();

    private SingletonHolder27() {
    }

    static ClientFactoryProvider getInstance() {
        return (ClientFactoryProvider) lookup(112546);
    }

    public static Object lookup(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }
}
