/*
 * Keeps one ResponseFactory, created when the class initializes. routeStatic returns it for
 * remainder 1 and null for any other slot.
 */
package app.auth;

/**
 * Holds the shared {@link ResponseFactory} instance.
 */
final class SingletonHolder {

    private SingletonHolder() {
    }

    static ResponseFactory getInstance() {
        return (ResponseFactory) routeStatic(30013);
    }

    public static Object routeStatic(int slot, Object... args) {
        if (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }

    /**
     * Created once at class initialization, so every matching call returns this same object.
     */
    private static final ResponseFactory INSTANCE = new ResponseFactory();
}
