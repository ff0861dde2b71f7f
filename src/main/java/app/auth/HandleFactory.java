/*
 * Dagger Factory whose get and createHandle both go through dispatch. In dispatch, case 1 returns
 * getInstance, case 647 calls createHandle, and any other remainder gives null. createStatic
 * builds a new ReflectiveMethodInvoker in case 4, returns SharedInstanceHolder11.getInstance() in
 * case 3, and null otherwise, so the seed-based divisor decides what a caller receives.
 */
package app.auth;

import dagger.internal.Factory;

public final class HandleFactory implements Factory {
    private Object dispatch(int n, Object ... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                return HandleFactory.getInstance();
            }
            case 647: {
                return this.createHandle();
            }
        }
        return null;
    }

    public static ReflectiveMethodInvoker getInstance() {
        return (ReflectiveMethodInvoker)HandleFactory.createStatic(242601);
    }

    public static HandleFactory getFactory() {
        return (HandleFactory)HandleFactory.createStatic(160067);
    }

    public static Object createStatic(int n, Object ... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                return SharedInstanceHolder11.getInstance();
            }
            case 4: {
                return new ReflectiveMethodInvoker();
            }
            case 0: {
                return null;
            }
        }
        return null;
    }

    @Override
    public Object get() {
        // Returns null whenever the index reaches neither case of dispatch.
        return this.dispatch(165713, new Object[0]);
    }

    public ReflectiveMethodInvoker createHandle() {
        return (ReflectiveMethodInvoker)this.dispatch(100041, new Object[0]);
    }

    public Object invoke(int n, Object ... args) {
        return this.dispatch(n, args);
    }
}
