/*
 * Implements a Dagger factory whose getters and creators all route through two switch-based
 * dispatchers keyed by a call code. Each dispatcher reduces the code modulo a value derived from
 * KeyProvider2.getSeed(). The remainder picks the branch, and any unmatched remainder yields null.
 */
package app.auth;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory {
    private Object dispatchGet(int i, Object... objArr) {
        ReflectiveInvoker7 instance;
        // Remainders 1 and 647 forward to the adapter getters, and createAdapter and newAdapter
        // then re-enter with their own codes.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                instance = createAdapter();
                break;
            case 647:
                instance = newAdapter();
                break;
            default:
                return null;
        }
        return instance;
    }

    public static ReflectiveInvoker7 createAdapter() {
        return (ReflectiveInvoker7) dispatchStatic(242601, new Object[0]);
    }

    public static DefaultFactory instance() {
        return (DefaultFactory) dispatchStatic(225093, new Object[0]);
    }

    public static Object dispatchStatic(int i, Object... objArr) {
        // Remainder 3 returns the SingletonHolder13 instance, and remainder 4 builds a new
        // ReflectiveInvoker7 on each call.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SingletonHolder13.getInstance();
            case 4:
                return new ReflectiveInvoker7();
            default:
                return null;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        return dispatchGet(58170, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchGet(i, objArr);
    }

    public ReflectiveInvoker7 newAdapter() {
        return (ReflectiveInvoker7) dispatchGet(195079, new Object[0]);
    }
}
