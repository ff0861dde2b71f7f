/*
 * Keeps one ProviderFactory2, created at class initialization. resolve returns it only when code
 * modulo a seed-derived value equals 1, and null otherwise; getInstance passes 70029.
 */
package app.auth;

final class SingletonHolder23 {

    private static final ProviderFactory2 INSTANCE = new ProviderFactory2();

    private SingletonHolder23() {}

    public static Object resolve(int code, Object... args) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }

        return INSTANCE;
    }

    static ProviderFactory2 getInstance() {
        return (ProviderFactory2) SingletonHolder23.resolve(70029);
    }

}
