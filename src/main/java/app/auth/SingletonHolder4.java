/*
 * Keeps one eagerly created NewInstanceFactory3 and returns it through a seed-keyed dispatch,
 * where only case 1 yields it and every other case returns null.
 */
package app.auth;

final class SingletonHolder4 {
    private static final NewInstanceFactory3 instance = new NewInstanceFactory3();

    private SingletonHolder4() {
    }

    static NewInstanceFactory3 getInstance() {
        return (NewInstanceFactory3) dispatch(125051, new Object[0]);
    }

    public static Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }
}
