/*
 * Dagger factory for Initializer2. Its static dispatch returns either the shared factory held by
 * InstanceHolder41 or a fresh Initializer2, and the instance dispatch routes get and provide to
 * those paths.
 */
package app.auth;

import dagger.internal.Factory;

public final class SecondaryProviderFactory implements Factory {
    /**
     * provide dispatches back into this method, so its selector has to land on remainder 1, which
     * reaches the static path, for the call to end.
     */
    private Object handle(int selector, Object... args) {
        int code = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Initializer2 initializer;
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

    /**
     * Remainder 3 gives the shared factory and remainder 4 a new Initializer2 on each call. Any
     * other remainder gives null.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        int code = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if (code != 3) {
            if (code != 4) {
                return null;
            }
            result = new Initializer2();
        } else {
            result = InstanceHolder41.getInstance();
        }
        return result;
    }

    public static Initializer2 providerInstance() {
        return (Initializer2) dispatchStatic(80036);
    }

    public static SecondaryProviderFactory getInstance() {
        return (SecondaryProviderFactory) dispatchStatic(77534);
    }

    @Override
    public Object get() {
        return handle(60671);
    }

    public Initializer2 provide() {
        return (Initializer2) handle(52522);
    }

    public Object invoke(int selector, Object... args) {
        return handle(selector, args);
    }
}
