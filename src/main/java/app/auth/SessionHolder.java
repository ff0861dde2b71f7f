/*
 * Holds one DispatcherFactory created when the class loads; getInstance returns it through
 * dispatch, which yields null for any code whose remainder is not 1.
 */
package app.auth;

final class SessionHolder {
    private static final DispatcherFactory instance = new DispatcherFactory();

    static Object current;

    private SessionHolder() {
        // Prevent instance creation
    }

    static DispatcherFactory getInstance() {
        return (DispatcherFactory) dispatch(107544);
    }

    public static Object dispatch(int code, Object... options) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }
}
