/*
 * Dagger factory that yields a ContextProvider wrapping an Android Context taken from an injected
 * provider. Instance calls go through dispatch and static ones through dispatchStatic. Both reduce
 * the selector modulo a seed-derived value, so the case taken depends on that seed, and an
 * unmatched selector returns null.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory2 implements Factory {
    private final Provider<Context> contextProvider;

    public ContextFactory2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextProvider provide(Context context) {
        return (ContextProvider) dispatchStatic(242601, context);
    }

    public static ContextFactory2 create(Provider<Context> contextProvider) {
        return (ContextFactory2) dispatchStatic(3, contextProvider);
    }


    private Object dispatch(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Reads the Context from the provider on each call, then wraps it through the
                // static path.
                return provide(contextProvider.get());
            case 647:
                return provideContext();
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatch(25657);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }

    /**
     * Static counterpart of dispatch, used by create and provide so they work without an instance.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                Provider<Context> contextProvider = (Provider<Context>) args[0];
                return new ContextFactory2(contextProvider);
            case 4:
                return new ContextProvider((Context) args[0]);
        }
        return null;
    }

    public ContextProvider provideContext() {
        return (ContextProvider) dispatch(32514);
    }
}
