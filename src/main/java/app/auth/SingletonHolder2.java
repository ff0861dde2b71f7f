/*
 * Holds one ClientFactory10 created when the class initializes; getInstance returns it through a
 * selector that gives it for remainder 1 and null otherwise.
 */
package app.auth;

final class SingletonHolder2 {
    private static final ClientFactory10 instance = new ClientFactory10();

    static ClientFactory10 getInstance() {
        return (ClientFactory10) dispatch(65027);
    }

    private SingletonHolder2() {
    }

    public static Object dispatch(int code, Object... args) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }
}
