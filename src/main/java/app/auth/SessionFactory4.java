/*
 * Dagger factory for AppInitializer. get passes a fixed selector to the instance dispatcher, whose
 * cases return either createInstance() or getSession(). The static dispatcher returns a new
 * AppInitializer for remainder 4 or SingletonHolder22.getInstance() for remainder 3, and null for
 * any other remainder.
 */
package app.auth;

import dagger.internal.Factory;

public final class SessionFactory4 implements Factory {

    @Override
    public Object get() {
        return dispatch(18154);
    }

    private Object dispatch(int n, Object... objArr) {
        AppInitializer appInitializer;
        int n2 = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (n2) {
            case 1:
                appInitializer = createInstance();
                return appInitializer;
            case 647:
                appInitializer = getSession();
                return appInitializer;
            default:
                return null;
        }
    }

    public static AppInitializer createInstance() {
        return (AppInitializer) dispatchStatic(57527);
    }

    public AppInitializer getSession() {
        return (AppInitializer) dispatch(145059);
    }

    public static SessionFactory4 getInstance() {
        return (SessionFactory4) dispatchStatic(140059);
    }

    public static Object dispatchStatic(int n, Object... objArr) {
        int n2 = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object object = null;
        switch (n2) {
            case 3:
                return SingletonHolder22.getInstance();
            case 4:
                // Builds a new AppInitializer on every call; this factory keeps no cached
                // instance.
                return new AppInitializer();
        }
        return object;
    }

    public Object dispatch2(int n, Object... objArr) {
        return dispatch(n, objArr);
    }
}
