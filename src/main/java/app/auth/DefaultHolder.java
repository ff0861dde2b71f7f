/*
 * Holds one AuthHandlerFactory created when the class initializes, and instance() hands out that
 * same object through lookupInstance.
 */
package app.auth;

final class DefaultHolder {
    private static final AuthHandlerFactory instance = new AuthHandlerFactory();

    private DefaultHolder() {
    }

    static AuthHandlerFactory instance() {
        return (AuthHandlerFactory) lookupInstance(97540);
    }

    public static Object lookupInstance(int i, Object... args) {
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }
}
