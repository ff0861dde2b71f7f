/*
 * Holds one StateFactory2, created at class initialisation, and shares it. dispatch returns it
 * only for remainder 1 and returns null for any other remainder.
 */
package app.auth;

final class InstanceHolderB {

    private static final StateFactory2 INSTANCE = new StateFactory2();

    private InstanceHolderB() {
    }

    static StateFactory2 getInstance() {
        return (StateFactory2) dispatch(140057);
    }

    public static Object dispatch(int n, Object... objArr) {
        if (n % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }
}
