/*
 * Holds one eagerly created InstanceFactory3 and returns it through dispatch, which yields the
 * instance only when the code leaves remainder 1 against the seed-derived divisor and returns null
 * otherwise.
 */
package app.auth;

final class InstanceHolder15 {

    private static final InstanceFactory3 instance = new InstanceFactory3();

    private InstanceHolder15() {
    }

    static InstanceFactory3 getInstance() {
        return (InstanceFactory3) dispatch(20009);
    }

    public static Object dispatch(int code, Object... args) {
        int s = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (s) {
            case 1: {
                return instance;
            }
            default: {
                return null;
            }
        }
    }
}
