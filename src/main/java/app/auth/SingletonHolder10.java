/*
 * Keeps a single StateFactory created when the class initializes. getInstance fetches it through
 * dispatch, which returns it only for remainder 1 and null otherwise.
 */
package app.auth;

final class SingletonHolder10 {

    private static final StateFactory instance = new StateFactory();

    private SingletonHolder10() {
    }

    public static Object dispatch(int callId, Object... args) {
        switch (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                return instance;
            }
            default: {
                return null;
            }
        }
    }

    static StateFactory getInstance() {
        return (StateFactory) dispatch(182574);
    }
}
