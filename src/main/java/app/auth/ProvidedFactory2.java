/*
 * Implements a Dagger factory that builds PinOperations from an ExecutorHook taken from an
 * injected Provider. Its getters and static creators route through dispatchGet and dispatchStatic.
 * Both reduce a call code modulo a value derived from KeyProvider2.getSeed() and return null for
 * any unmatched remainder.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedFactory2 implements Factory {
    /**
     * Source of the ExecutorHook. It is queried each time the building branch runs, not at
     * construction.
     */
    private final Provider<ExecutorHook> executorHookProvider;

    public ProvidedFactory2(Provider<ExecutorHook> executorHookProvider) {
        this.executorHookProvider = executorHookProvider;
    }

    public static PinOperations create(ExecutorHook runner) {
        return (PinOperations) dispatchStatic(42521, runner);
    }

    public static ProvidedFactory2 createFactory(Provider<ExecutorHook> executorHookProvider) {
        return (ProvidedFactory2) dispatchStatic(67530, executorHookProvider);
    }

    private Object dispatchGet(int i, Object... objArr) {
        PinOperations instance;
        // Remainder 1 pulls a hook and passes it to create, which re-enters dispatchStatic.
        // Remainder 647 defers to getInstance with its own code.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                instance = create(this.executorHookProvider.get());
                break;
            case 647:
                instance = getInstance();
                break;
            default:
                return null;
        }
        return instance;
    }

    public static Object dispatchStatic(int i, Object... objArr) {
        // Remainder 3 wraps the given Provider in a new factory, and remainder 4 builds a new
        // PinOperations around the given hook.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3: {
                Provider provider = (Provider) objArr[0];
                return new ProvidedFactory2(provider);
            }
            case 4: {
                ExecutorHook runner = (ExecutorHook) objArr[0];
                return new PinOperations(runner);
            }
            default:
                return null;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        return dispatchGet(18154, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchGet(i, objArr);
    }

    public PinOperations getInstance() {
        return (PinOperations) dispatchGet(12506, new Object[0]);
    }
}
