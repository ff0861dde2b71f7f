/*
 * Dagger Factory laid out like ProviderFactory4: instance calls go through dispatch2 and static
 * ones through selectStatic. Each chooses a branch by a fixed id's remainder modulo a divisor
 * derived from SeedGenerator3.
 */
package app.auth;

import dagger.internal.Factory;

public final class TokenFactory implements Factory {

    public static ReflectiveRunner5 provideValue() {
        return (ReflectiveRunner5) selectStatic(132557);
    }

    @Override
    public Object get() {
        return this.dispatch2(13152);
    }

    public static TokenFactory getInstance() {
        return (TokenFactory) selectStatic(120051);
    }

    public ReflectiveRunner5 provide() {
        return (ReflectiveRunner5) this.dispatch2(180073);
    }

    private Object dispatch2(int id, Object... args) {
        int slot = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (slot == 1) {
            return provideValue();
        } else {
            return slot == 647 ? this.provide() : null;
        }
    }

    public Object dispatch(int id, Object... args) {
        return this.dispatch2(id, args);
    }

    /**
     * Remainder 3 returns ConstantHolder's shared instance, and remainder 4 builds a new
     * ReflectiveRunner5 on each call. Any other remainder gives null, which the callers' casts
     * pass through.
     */
    public static Object selectStatic(int id, Object... args) {
        int slot = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (slot == 3) {
            return ConstantHolder.getInstance();
        } else {
            return slot == 4 ? new ReflectiveRunner5() : null;
        }
    }
}
