/*
 * Holds one InstanceFactory6, created when the class loads, and hands it out through an
 * operation-code dispatcher; getInstance relies on its code mapping to the instance, and unmatched
 * codes yield null.
 */
package app.auth;

final class InstanceHolder19 {
    private static final InstanceFactory6 instance = new InstanceFactory6();

    private InstanceHolder19() {
    }

    public static Object dispatch(int op, Object... args) {
        // The operation code is reduced modulo a seed-derived divisor, and only a remainder of 1
        // returns the shared instance.
        int v = op % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (v==1) {
            return instance;
        }
        return null;
    }

    static InstanceFactory6 getInstance() { return (InstanceFactory6)dispatch(115047); }
}
