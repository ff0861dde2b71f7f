/*
 * Dagger Factory in which get and provide route through dispatch2, while the static getInstance
 * and provideValue route through selectStatic. Each reduces a fixed id modulo a divisor derived
 * from SeedGenerator3, and any unmatched remainder yields null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory4 implements Factory {

    public static Object selectStatic(int id, Object... args) {
        int slot = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (slot == 3) {
            return SingletonHolder18.getInstance();
        } else {
            // Remainder 4 creates a new ReflectiveInvoker2 on each call, so provided values are
            // never shared. Remainder 3 returns the shared SingletonHolder18 instance.
            return slot == 4 ? new ReflectiveInvoker2() : null;
        }
    }

    public static ProviderFactory4 getInstance() {
        return (ProviderFactory4) selectStatic(247602);
    }

    public static ReflectiveInvoker2 provideValue() {
        return (ReflectiveInvoker2) selectStatic(240100);
    }

    private Object dispatch2(int id, Object... args) {
        int slot = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (slot == 1) {
            return provideValue();
        } else {
            return slot == 647 ? this.provide() : null;
        }
    }

    @Override
    public Object get() {
        return this.dispatch2(28158);
    }

    public Object dispatch(int id, Object... args) {
        return this.dispatch2(id, args);
    }

    public ReflectiveInvoker2 provide() {
        return (ReflectiveInvoker2) this.dispatch2(7504);
    }
}
