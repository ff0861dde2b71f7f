/*
 * Keeps one SessionFactory3, created when the class initializes, and hands it out through a
 * selector dispatch. The getInstance method receives null whenever its selector misses the
 * returning branch.
 */
package app.auth;

final class DefaultConfigHolder {

    private static final SessionFactory3 INSTANCE = new SessionFactory3();

    private DefaultConfigHolder() {

    }

    static SessionFactory3 getInstance() {
        return (SessionFactory3) DefaultConfigHolder.dispatch(145059, new Object[0]);
    }

    public static Object dispatch(int arg0, Object... args) {
        switch (arg0 % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                return DefaultConfigHolder.INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

}
