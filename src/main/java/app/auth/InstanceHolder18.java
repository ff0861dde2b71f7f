/*
 * Holds one VerifierFactory created at class load and hands it out through getInstance, which
 * reaches it by a seed check that returns null when the remainder is not 1.
 */
package app.auth;

final class InstanceHolder18 {
    private static final VerifierFactory INSTANCE = new VerifierFactory();

    private InstanceHolder18() {
    }

    static VerifierFactory getInstance() {
        return (VerifierFactory) staticDispatch(112546);
    }

    public static Object staticDispatch(int methodSeed, Object... params) {
        if (methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }
}
