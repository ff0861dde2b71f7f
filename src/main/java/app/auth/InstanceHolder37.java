/*
 * Holds one ServiceFactory3, created when the class is initialized, and returns it from
 * getInstance through a seed-reduced dispatch.
 */
package app.auth;

final class InstanceHolder37 {

    private static final ServiceFactory3 instance = new ServiceFactory3();

    private InstanceHolder37() {}

    static ServiceFactory3 getInstance() {
        return (ServiceFactory3) dispatchStatic(130053, new Object[0]);
    }

    public static Object dispatchStatic(int selector, Object... args) {
        // Any selector whose remainder is not 1 yields null instead of the instance.
        if (selector % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }
}
