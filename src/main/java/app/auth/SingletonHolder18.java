/*
 * Holds one ProviderFactory4 created ahead of use and hands it out through a seed-reduced
 * dispatcher that returns null for any other index.
 */
package app.auth;

final class SingletonHolder18 {
    /**
     * Created when the class is initialised, so every lookup that reaches case 1 shares this one
     * object.
     */
    private static final ProviderFactory4 instance = new ProviderFactory4();

    private SingletonHolder18() {
    }

    static ProviderFactory4 getInstance() {
        return (ProviderFactory4) dispatch(52522);
    }

    public static Object dispatch(int op, Object... args) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
        }
        return null;
    }
}
