/*
 * Dagger Factory whose calls all pass through one of two index switches. get() and newInstance()
 * use the instance dispatch, which reaches provideInstance(). create() and provideInstance() use
 * dispatchStatic, which returns SharedInstanceHolder15.getInstance(), a new ReflectiveInvoker, or
 * null.
 */
package app.auth;

import dagger.internal.Factory;

public final class AuthenticatorFactory2 implements Factory {
    public AuthenticatorFactory2() {
    }

    // Resolves a member by its index.
    public Object dispatch(int i, Object... objects) {
        // The effective case is the index modulo a value derived from KeyProvider2.getSeed(). An
        // unmatched index returns null, which the casting callers pass on unchanged.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return AuthenticatorFactory2.provideInstance();
            case 647:
                return newInstance();
            default:
                return null;
        }
    }

    public ReflectiveInvoker newInstance() {
        return (ReflectiveInvoker) dispatch(12506, new Object[0]);
    }

    public static AuthenticatorFactory2 create() {
        return (AuthenticatorFactory2) dispatchStatic(20011, new Object[0]);
    }

    public static ReflectiveInvoker provideInstance() {
        return (ReflectiveInvoker) dispatchStatic(182577, new Object[0]);
    }

    @Override
    public Object get() {
        return dispatch(148206, new Object[0]);
    }

    public static Object dispatchStatic(int i, Object... objects) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SharedInstanceHolder15.getInstance();
            case 4:
                return new ReflectiveInvoker();
            default:
                return null;
        }
    }
}
