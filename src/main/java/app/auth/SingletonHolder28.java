/*
 * Holds one AuthProviderFactory, created when the class initializes. getConfigStore returns it
 * through dispatchStatic case 1, so every caller gets the same instance.
 */
package app.auth;

final class SingletonHolder28 {

    private static final AuthProviderFactory configStore = new AuthProviderFactory();

    private SingletonHolder28() {
    }

    static AuthProviderFactory getConfigStore() {
        return (AuthProviderFactory) dispatchStatic(47520);
    }

    public static Object dispatchStatic(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 1:
                return configStore;
        }
        return null;
    }
}
