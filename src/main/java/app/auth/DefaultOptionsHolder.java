/*
 * Keeps one HelperFactory, created at class initialization, and returns it through a selector
 * dispatch. The getInstance method gets null if its selector misses that branch.
 */
package app.auth;

final class DefaultOptionsHolder {

    private static final HelperFactory INSTANCE = new HelperFactory();

    private DefaultOptionsHolder() {
    }

    static HelperFactory getInstance() {
        return (HelperFactory) DefaultOptionsHolder.dispatch(102542, new Object[0]);
    }

    public static Object dispatch(int arg0, Object... args) {
        switch (arg0 % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                return DefaultOptionsHolder.INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

}
