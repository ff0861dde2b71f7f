/*
 * Dagger factory that produces ContextBoundProvider instances from a Provider<Context>. get() and
 * createInstance() route through dispatchGet, whose context case takes a Context from the provider
 * and passes it to provideRepository. The static create and provideRepository route through
 * dispatchFactory, which constructs either this factory or a ContextBoundProvider. Each dispatcher
 * picks its case from the id modulo a KeyProvider2.getSeed()-derived value and returns null for
 * any other remainder.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextFactory create(Provider<Context> provider) {
        return (ContextFactory) dispatchFactory(77534, provider);
    }

    public static ContextBoundProvider provideRepository(Context context) {
        return (ContextBoundProvider) dispatchFactory(210088, context);
    }

    public static Object dispatchFactory(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                Provider provider = (Provider) args[0];
                return new ContextFactory(provider);
            case 4:
                Context context = (Context) args[0];
                return new ContextBoundProvider(context);
        }
        return null;
    }

    private Object dispatchGet(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Calls get() on the provider each time, so each result wraps the Context the
                // provider yields at that moment.
                Context context = contextProvider.get();
                return provideRepository(context);
            case 647:
                return createInstance();
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatchGet(200727);
    }

    public Object invoke(int id, Object... args) {
        return dispatchGet(id, args);
    }

    public ContextBoundProvider createInstance() {
        return (ContextBoundProvider) dispatchGet(155063);
    }
}
