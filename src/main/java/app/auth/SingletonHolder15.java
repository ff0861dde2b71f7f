/*
 * Holds one ProviderFactory7, created when the class initializes, and hands it out through
 * getInstance by a coded dispatch. Every caller reaching that branch gets the same object.
 */
package app.auth;

final class SingletonHolder15 {
    private static final ProviderFactory7 INSTANCE = new ProviderFactory7();

    /**
     * The private constructor keeps the class from being instantiated, leaving it only as a holder
     * for the static instance.
     */
    private SingletonHolder15() {
    }

    static ProviderFactory7 getInstance() {
        return (ProviderFactory7) dispatch(205083);
    }

    public static Object dispatch(int code, Object... args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
            default:
                // Codes that miss the instance branch return null, and getInstance then casts that
                // null.
                return null;
        }
    }
}
