/*
 * Holds one ProductFactory, created eagerly when the class initialises; getInstance returns that
 * same instance when its id's remainder is 1, otherwise null.
 */
package app.auth;

final class SingletonHolder12 {
    private static final ProductFactory instance = new ProductFactory();

    /**
     * The private constructor prevents instances; only the static members are used.
     */
    private SingletonHolder12() {
    }

    static ProductFactory getInstance() {
        return (ProductFactory) dispatch(147560);
    }

    public static Object dispatch(int unusedId, final Object... unusedArgs) {
        switch (unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return instance;
        }
        return null;
    }
}
