/*
 * Dagger Factory whose get and createInstance route through dispatchInstance, and whose static
 * createResult and getInstance route through dispatch2. Depending on each id's remainder modulo
 * the seed-derived value, a branch returns a new StartupHook, SharedHolder.getInstance() or null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory11 implements Factory {
    public static StartupHook createResult() {
        return (StartupHook) dispatch2(50024);
    }

    public static ServiceFactory11 getInstance() {
        return (ServiceFactory11) dispatch2(80035);
    }

    public static Object dispatch2(int id, Object... args) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SharedHolder.getInstance();
            case 4:
                return new StartupHook();
            default:
                return null;
        }
    }

    private Object dispatchInstance(int id, Object... args) {
        // Remainder 1 delegates to the static createResult, and 647 to createInstance, which
        // re-enters with another id. Any other remainder yields null.
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return createResult();
            case 647:
                return createInstance();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        // Returns Object because Factory is used here without a type argument.
        return dispatchInstance(98186);
    }

    public StartupHook createInstance() {
        return (StartupHook) dispatchInstance(170069);
    }

    public Object dispatch(int id, Object... args) {
        return dispatchInstance(id, args);
    }
}
