/*
 * Keeps one SessionStoreFactory created when the class initializes; getInstance returns it through
 * dispatchStatic, which yields it only when the seed-reduced id is 1 and null otherwise.
 */
package app.auth;

final class SharedHolder5 {
    private static final SessionStoreFactory instance = new SessionStoreFactory();

    /**
     * Returns singleton instance
     *
     * @return singleton instance
     */
    static SessionStoreFactory getInstance() {
        return (SessionStoreFactory) dispatchStatic(85035);
    }

    public static Object dispatchStatic(int id, Object... params) {
        if (id % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }

    private SharedHolder5() {
    }
}
