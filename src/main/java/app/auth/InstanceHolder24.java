/*
 * Keeps one UafModuleFactory, created when the class loads, and hands it out through dispatch, so
 * every caller reaching the returning case shares that single instance.
 */
package app.auth;

final class InstanceHolder24 {
    private static final UafModuleFactory instance = new UafModuleFactory();

    private InstanceHolder24() {
    }

    static UafModuleFactory getInstance() {
        return (UafModuleFactory) dispatch(57524, new Object[0]);
    }

    public static Object dispatch(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }
}
