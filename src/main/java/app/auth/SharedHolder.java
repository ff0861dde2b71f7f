/*
 * Holds one ServiceFactory11, created when the class is initialized, and returns it from
 * getInstance through dispatchStatic. dispatchStatic reduces the code modulo a derived value, and
 * any code that does not match gives null.
 */
package app.auth;

final class SharedHolder {

    private static final ServiceFactory11 instance = new ServiceFactory11();

    private SharedHolder() {
    }

    public static Object dispatchStatic(int method, Object... args) {
        method = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (method) {
            case 1: {
                // getInstance
                return instance;
            }
        }
        return null;
    }

    static ServiceFactory11 getInstance() {
        return (ServiceFactory11) SharedHolder.dispatchStatic(45019/* getInstance */);
    }
}
