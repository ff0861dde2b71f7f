/*
 * Holds one ProviderFactory16 created when the class loads. getInstance returns it only if its
 * fixed code reduces to 1 under the seed-derived divisor, and returns null otherwise.
 */
package app.auth;

final class ServiceHolder3 {
    private static final ProviderFactory16 instance = new ProviderFactory16();

    private ServiceHolder3() {
    }

    static ProviderFactory16 getInstance() {
        return (ProviderFactory16) dispatch(140057);
    }

    public static Object dispatch(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return instance;

        }
        return null;
    }
}
