/*
 * Dagger Factory whose get returns a StaticInitInvoker through two selectors, each of which
 * reduces its code modulo a divisor from SeedGenerator3.getSeed(). The static selector returns
 * either the shared instance from SingletonHolder15 or a new StaticInitInvoker. The private
 * selector calls createHelper or getHelper, and both selectors return null for any other
 * remainder.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory7 implements Factory {
    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SingletonHolder15.getInstance();
            case 4:
                return new StaticInitInvoker();
            default:
                return null;
        }
    }

    private Object handlePrivate(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return createHelper();
            case 647:
                return getHelper();
            default:
                return null;
        }
    }

    /**
     * Only casts the static selector's result, so a remainder with no case yields null, here and
     * in getInstance.
     */
    public static StaticInitInvoker createHelper() {
        return (StaticInitInvoker) dispatchStatic(132557);
    }

    public static ProviderFactory7 getInstance() {
        return (ProviderFactory7) dispatchStatic(40019);
    }

    @Override
    public Object get() {
        // The literal 647 is reduced again in handlePrivate, so it reaches the 647 branch only
        // when the divisor is larger than 647.
        return handlePrivate(647);
    }

    public StaticInitInvoker getHelper() {
        return (StaticInitInvoker) handlePrivate(202582);
    }

    public Object dispatch(int i, Object... args) {
        return handlePrivate(i, args);
    }
}
