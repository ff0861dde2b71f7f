/*
 * Dagger factory for ReflectiveInvoker12. get, getHelper and provide each construct a new instance
 * without caching, while create hands out the shared object held by DefaultHolder3.
 */
package app.auth;

import dagger.internal.Factory;

public final class SingletonFactory2 implements Factory<ReflectiveInvoker12> {

    public ReflectiveInvoker12 getHelper() {
        return provide();
    }

    public static SingletonFactory2 create() {
        // The cast fails with ClassCastException if the holder's instance is not a
        // SingletonFactory2.
        return (SingletonFactory2) DefaultHolder3.getInstance();
    }

    public static ReflectiveInvoker12 provide() {
        return new ReflectiveInvoker12();
    }

    // Routes an indexed static call to the matching member.
    public static Object dispatchStatic(int n, Object... array) {
        // Case 3 returns the holder's instance without the cast that create applies; case 4 builds
        // a new ReflectiveInvoker12.
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default:
                return null;
            case 4:
                return new ReflectiveInvoker12();
            case 3:
                return DefaultHolder3.getInstance();
        }
    }

    @Override
    public ReflectiveInvoker12 get() {
        return provide();
    }

    public Object invoke(int n, Object... array) {
        return this.dispatch(n, array);
    }

    private Object dispatch(int n, Object... array) {
        // Cases 647 and 1 both produce a fresh instance; other indices return null.
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default:
                return null;
            case 647:
                return this.getHelper();
            case 1:
                return provide();
        }
    }
}
