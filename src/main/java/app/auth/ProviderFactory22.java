/*
 * Dagger factory for ReflectiveBootstrapper. get and createService route through dispatch, and the
 * static path either returns the shared factory held by SharedInstanceHolder12 or constructs a
 * ReflectiveBootstrapper. A new service object is built on each such call, so nothing is cached
 * here.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory22 implements Factory {

    public static ProviderFactory22 getInstance() {
        return (ProviderFactory22) dispatchStatic(40019, new Object[0]);
    }

    public static ReflectiveBootstrapper provideService() {
        return (ReflectiveBootstrapper) dispatchStatic(80036, new Object[0]);
    }

    @Override
    public Object get() {
        return dispatch(90683);
    }
    public Object dispatch(int methodId, Object... args) {
        switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return provideService();
            case 647:
                return createService();
            default:
                return null;
        }
    }

    public ReflectiveBootstrapper createService() {
        return (ReflectiveBootstrapper) dispatch(240097);
    }
    public static Object dispatchStatic(int methodId, Object... args) {
        switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:

                // The factory instance is taken from SharedInstanceHolder12 rather than created
                // here.
                return SharedInstanceHolder12.getInstance();
            case 4:

                // Each call constructs a fresh ReflectiveBootstrapper.
                return new ReflectiveBootstrapper();
        }
        
        return null;
    }
}
