/*
 * Holds a single SecondaryProviderFactory, created eagerly when the class is initialised.
 * getInstance returns that same instance through the static dispatcher, and unmatched keys give
 * null.
 */
package app.auth;

final class InstanceHolder41 {
    private static final SecondaryProviderFactory instance =
            new SecondaryProviderFactory();

    private InstanceHolder41() {}

    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }

    static SecondaryProviderFactory getInstance() {
        return (SecondaryProviderFactory) dispatchStatic(230093);
    }
}
