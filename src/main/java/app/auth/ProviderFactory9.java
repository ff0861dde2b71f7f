/*
 * Dagger Factory for SecureThreadLauncher. Static calls go through dispatchStatic, which either
 * returns the object from SingletonHolder11.getInstance() or constructs a new
 * SecureThreadLauncher; instance calls go through dispatch, which reaches newService or provide.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory9 implements Factory {


    public static Object dispatchStatic(int unusedId, final Object... unusedArgs) {
        Object store;
        switch (unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3:
                // getInstance() casts whatever SingletonHolder11 returns to ProviderFactory9.
                store = SingletonHolder11.getInstance();
                break;
            case 4:
                // A new launcher is constructed on every hit, so none is shared between calls.
                store = new SecureThreadLauncher();
                break;
            default:
                return null;
        }
        return store;
    }

    public static SecureThreadLauncher newService() {
        return (SecureThreadLauncher) dispatchStatic(75034);
    }

    public static ProviderFactory9 getInstance() {
        return (ProviderFactory9) dispatchStatic(140059);
    }

    @Override
    public Object get() {
        return dispatch(8150);
    }

    public SecureThreadLauncher provide() {
        return (SecureThreadLauncher) dispatch(65027);
    }

    public Object invoke(int unusedId, final Object... unusedArgs) {
        return dispatch(unusedId, unusedArgs);
    }

    private Object dispatch(int unusedId, final Object... unusedArgs) {
        SecureThreadLauncher threadLauncher;
        switch (unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                // The result depends on newService's own id landing on the constructing case.
                threadLauncher = newService();
                break;
            case 647:
                // Case 647 re-enters through provide(), which dispatches with a different id.
                threadLauncher = provide();
                break;
            default:
                return null;
        }
        return threadLauncher;
    }
}
