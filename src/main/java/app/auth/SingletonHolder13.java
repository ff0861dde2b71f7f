/*
 * Keeps one DefaultFactory, created when the class loads, and returns it when the selector's
 * remainder is 1.
 */
package app.auth;

final class SingletonHolder13 {

    private static final DefaultFactory instance = new DefaultFactory();

    private SingletonHolder13() {
    }

    static DefaultFactory getInstance() {
        return (DefaultFactory) dispatch(147560);
    }

    public static Object dispatch(int selector, Object... args) {
        // Any other remainder returns null, not the instance.
        if ((selector % (0xed2504f1 ^ SeedGenerator3.getSeed())) == 1) {
            return instance;
        }
        return null;
    }
}
