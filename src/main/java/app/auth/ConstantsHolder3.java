/*
 * Keeps one ProductFactory2 created when the class initializes; getInstance returns it through
 * dispatchStatic, which yields it only when the seed-reduced id is 1 and null otherwise.
 */
package app.auth;

final class ConstantsHolder3 {
    private static final ProductFactory2 instance = new ProductFactory2();

    /**
     * Returns singleton instance
     *
     * @return singleton instance
     */
    static ProductFactory2 getInstance() {
        return (ProductFactory2) dispatchStatic(137556);
    }

    public static Object dispatchStatic(int id, Object... params) {
        if (id % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }

    private ConstantsHolder3() {
    }
}
