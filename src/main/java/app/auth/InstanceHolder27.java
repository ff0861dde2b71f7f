/*
 * Keeps one SharedInstance, created when the class is initialized, and hands it out through a
 * selector switch. The switch returns null for any selector whose remainder under the run-time
 * divisor is not 1.
 */
package app.auth;

final class InstanceHolder27 {

    private InstanceHolder27() {
    }

    private static final SharedInstance instance = new SharedInstance();

    static SharedInstance getInstance() {
        return (SharedInstance) dispatch(240097);
    }


    public static Object dispatch(int selector, Object... args) {
        int mode = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (mode) {
            case 1: return instance;
            default: return null;
        }

    }
}
