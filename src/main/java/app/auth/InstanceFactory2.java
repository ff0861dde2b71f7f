/*
 * Acts as a Dagger Factory whose get() yields a TlvParser through two selectors. The static
 * selector returns the instance from InstanceHolder31 for remainder 3 or a new TlvParser for
 * remainder 4. The instance selector sends remainder 1 to createHelper and 647 to createInstance;
 * every other remainder gives null.
 */
package app.auth;

import dagger.internal.Factory;

public final class InstanceFactory2 implements Factory {

    public static InstanceFactory2 create() {
        return (InstanceFactory2) dispatch(87538);
    }

    /**
     * Gets its result from the static selector, so which object comes back depends on the fixed
     * code's remainder.
     */
    public static TlvParser createHelper() {
        return (TlvParser) dispatch(165070);
    }

    public static Object dispatch(int i, Object... objArr) {
        int seed6 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (seed6 != 3) {
            if (seed6 != 4) {
                return null;
            }
            return new TlvParser();
        }
        return InstanceHolder31.getInstance();
    }

    private Object createzero(int i, Object... objArr) {
        int seed6 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (seed6 != 1) {
            if (seed6 != 647) {
                return null;
            }
            return createInstance();
        }
        return createHelper();
    }

    @Override
    public Object get() {
        return createzero(73176, new Object[0]);
    }

    public Object invoke(int i, Object... objArr) {
        return createzero(i, objArr);
    }

    /**
     * Calls back into the instance selector rather than building a parser directly.
     */
    public TlvParser createInstance() {
        return (TlvParser) createzero(107544, new Object[0]);
    }
}
