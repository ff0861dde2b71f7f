/*
 * Keeps a single NewInstanceFactory built at class load and returns it from getInstance through
 * the opcode dispatcher; any remainder other than 1 yields null.
 */
package app.auth;

final class UnitHolder {

    private static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

    private UnitHolder() {
        // This class cannot be instantiated
    }

    public static Object dispatch(int ordinal, Object... state) {
        switch (ordinal % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
        }
        return null;
    }

    static NewInstanceFactory getInstance() {
        return (NewInstanceFactory) dispatch(25011);
    }
}
