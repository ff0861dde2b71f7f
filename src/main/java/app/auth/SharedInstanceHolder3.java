/*
 * Holds one ProviderFactory12 created when the class is initialized; getInstance returns it only
 * when its key leaves remainder 1 against the seed-derived modulus, otherwise null.
 */
package app.auth;

final class SharedInstanceHolder3 {

    private static final ProviderFactory12 instance = new ProviderFactory12();

    private SharedInstanceHolder3() {
    }

    static ProviderFactory12 getInstance() {
        return (ProviderFactory12) dispatch(170069);
    }

    public static Object dispatch(int key, Object... args) {
        if (key % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }
}
