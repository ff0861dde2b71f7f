/*
 * Factory for LaunchTask objects. The static provide() returns the dispatcher's result, and get()
 * and provideInstance() reach it through the instance dispatcher. The static dispatcher can also
 * return ServiceHolder3's shared instance, which create() casts to ProviderFactory16.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory16 implements Factory {
    public static Object dispatchStatic(int ek$$opcode, Object... ek$$args) {
        switch (ek$$opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return ServiceHolder3.getInstance();
            case 4:
                // A new LaunchTask is built on each call, so no instance is shared.
                return new LaunchTask();
        }

        return null;
    }

    public static ProviderFactory16 create() {
        return (ProviderFactory16) dispatchStatic(0x17341);
    }

    public static LaunchTask provide() {
        return (LaunchTask) dispatchStatic(0x2f045);
    }

    private Object dispatchInternal(int ek$$opcode, Object... ek$$args) {
        switch (ek$$opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 647:
                return this.provideInstance();
            case 1:
                return provide();
        }

        return null;
    }

    @Override
    public Object get() {
        return dispatchInternal(0x20850);
    }

    public Object dispatch(int ek$$opcode, Object... ek$$args) {
        return dispatchInternal(ek$$opcode, ek$$args);
    }

    public LaunchTask provideInstance() {
        return (LaunchTask) dispatchInternal(0x27b06);
    }
}
