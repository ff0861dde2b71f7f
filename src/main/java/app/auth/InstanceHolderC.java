/*
 * Holds one ResultFactory6, created at class initialisation, and shares it. dispatch returns it
 * only for remainder 1 and returns null for any other remainder.
 */
package app.auth;

final class InstanceHolderC {

    private static final ResultFactory6 INSTANCE = new ResultFactory6();

    private InstanceHolderC() {
    }

    public static Object dispatch(int n, Object... objArr) {
        if (n % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }

    static ResultFactory6 getInstance() {
        return (ResultFactory6) dispatch(10005);
    }
}
