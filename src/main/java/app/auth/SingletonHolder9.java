/*
 * Holds one ResultFactory3 created eagerly when the class initialises, and returns it from
 * getInstance through a dispatcher whose remainder-1 branch yields it.
 */
package app.auth;

final class SingletonHolder9 {

    private static final ResultFactory3 INSTANCE = new ResultFactory3();

    private SingletonHolder9() {
    }

    static ResultFactory3 getInstance() {
        return (ResultFactory3) dispatch(207584);
    }

    public static Object dispatch(final int opCode, Object... args) {
        switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
            // Any other remainder returns null instead of the shared instance.
            default:
                return null;
        }
    }
}
