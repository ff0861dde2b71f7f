/*
 * Holds one RequestServiceFactory, created when the class loads, and returns it only from dispatch
 * case 1.
 */
package app.auth;

final class SingletonHolder19 {
    private static final RequestServiceFactory INSTANCE = new RequestServiceFactory();

    private SingletonHolder19() {
    }

    public static Object dispatch(int token, Object... args) {
        final int MAGIC_2 = (0xed2504f1 ^ SeedGenerator3.getSeed());
        int op = token % MAGIC_2;
        switch (op) {
            case 1:
                return INSTANCE;
        }
        return null;
    }

    /**
     * Returns the cast dispatch result, which is null when the token's remainder is not one.
     */
    static RequestServiceFactory instance() {
        return (RequestServiceFactory) dispatch(182574);
    }
}
