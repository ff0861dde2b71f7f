/*
 * Keeps one ProviderFactory23, created when the class initializes. getInstance reaches it through
 * dispatchStatic, which returns null if the seed-reduced selector matches no case.
 */
package app.auth;

final class InstanceHolder29 {

    private InstanceHolder29() {
    }

    private static final ProviderFactory23 INSTANCE = new ProviderFactory23();



    static ProviderFactory23 getInstance() {
        return (ProviderFactory23) dispatchStatic(62526);
    }

    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
        }
        return null;
    }
}
