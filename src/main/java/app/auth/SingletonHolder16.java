/*
 * Holds a single HandlerFactory6 created when the class initializes. getInstance returns it
 * through dispatch, which returns null for any other selector remainder.
 */
package app.auth;

final class SingletonHolder16 {
    private static final HandlerFactory6 INSTANCE;

    private SingletonHolder16() {
    }

    static {
        INSTANCE = new HandlerFactory6();
    }

    public static Object dispatch(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 1) {
            return null;
        }
        return INSTANCE;
    }

    static HandlerFactory6 getInstance() {
        return (HandlerFactory6) SingletonHolder16.dispatch(37516);
    }
}
