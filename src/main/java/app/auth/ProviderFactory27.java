/*
 * Dagger factory for StartupInitializer6. Its static dispatch returns either the shared factory
 * held by InstanceHolder44 or a fresh initializer. get and provide go through the instance
 * dispatch, which calls back into those static paths.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory27 implements Factory {
    public static StartupInitializer6 providerInstance() {
        return (StartupInitializer6) create(177575);
    }

    public static ProviderFactory27 getInstance() {
        return (ProviderFactory27) create(30015);
    }

    /**
     * Remainder 3 returns the shared factory and remainder 4 a new StartupInitializer6 on each
     * call. Any other remainder gives null.
     */
    public static Object create(int selector, Object... args) {
        int code = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if (code != 3) {
            if (code != 4) {
                return null;
            }
            result = new StartupInitializer6();
        } else {
            result = InstanceHolder44.getInstance();
        }
        return result;
    }

    /**
     * Remainder 1 reaches the static providerInstance, while remainder 647 calls provide, which
     * dispatches back into this method. provide's own selector therefore has to land on remainder
     * 1 for the call to end.
     */
    private Object handle(int selector, Object... args) {
        int code = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        StartupInitializer6 initializer;
        if (code != 1) {
            if (code != 647) {
                return null;
            }
            initializer = provide();
        } else {
            initializer = providerInstance();
        }
        return initializer;
    }

    @Override
    public Object get() {
        return handle(60671);
    }

    public Object invoke(int selector, Object... args) {
        return handle(selector, args);
    }

    public StartupInitializer6 provide() {
        return (StartupInitializer6) handle(152562);
    }
}
