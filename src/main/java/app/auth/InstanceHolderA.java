/*
 * Holds one ServiceFactory13, created when the class initialises, and hands out that same
 * instance. dispatch returns it only when the selector's remainder is 1, and null otherwise.
 */
package app.auth;

final class InstanceHolderA {

    private static final ServiceFactory13 INSTANCE = new ServiceFactory13();

    private InstanceHolderA() {
    }

    static ServiceFactory13 getInstance() {
        return (ServiceFactory13) dispatch(125051);
    }

    public static Object dispatch(int n, Object... objArr) {
        if (n % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }
}
