/*
 * Holds one NewInstanceFactory2 created at class load and hands it out through getInstance. That
 * opcode must reduce to 1 against the SeedGenerator3-derived modulus, or null is returned.
 */
package app.auth;

final class InstanceHolder22 {

    private static final NewInstanceFactory2 INSTANCE = new NewInstanceFactory2();

    private InstanceHolder22() {
        // Do nothing here
    }

    static NewInstanceFactory2 getInstance() {
        return (NewInstanceFactory2) dispatch(92538);
    }

    public static Object dispatch(int opcode, Object... params) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
        }
        return null;
    }
}
