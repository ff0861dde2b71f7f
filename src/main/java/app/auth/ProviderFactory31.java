/*
 * Dagger factory that builds ContextInfoProvider instances from an injected Context provider. The
 * static entry points go through dispatch2 and the instance ones through dispatch3, and both
 * branch on the call code's remainder by a seed-derived divisor. get and provide end in dispatch3,
 * where remainder 1 fetches a Context and builds a provider, while remainder 647 calls provide
 * again.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory31 implements Factory {

    private final Provider<Context> contextProvider;

    public ProviderFactory31(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextInfoProvider provideFor(Context context) {
        return (ContextInfoProvider) dispatch2(200084, new java.lang.Object[]{context});
    }

    public static ProviderFactory31 create(Provider<Context> contextProvider) {
        return (ProviderFactory31) dispatch2(72532, new java.lang.Object[]{contextProvider});
    }

    // The call key selects whether a provider or a factory is created.
    public static Object dispatch2(int i, Object... os) {
        // Remainder 4 builds a ContextInfoProvider from the Context in os[0], and remainder 3
        // wraps the Provider in os[0] in a new factory. Other remainders give null.
        int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object o;
        if (key != 3) {
            if (key != 4) {
                return null;
            }
            Context context = (Context) os[0];
            o = new ContextInfoProvider(context);
        } else {
            Provider provider = (Provider) os[0];
            o = new ProviderFactory31(provider);
        }
        return o;
    }

    private Object dispatch3(int i, Object... os) {
        int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        ContextInfoProvider provider;
        if (key != 1) {
            if (key != 647) {
                return null;
            }
            provider = provide();
        } else {
            // contextProvider.get() runs on every call, so each result is a new
            // ContextInfoProvider rather than a cached one.
            provider = provideFor(contextProvider.get());
        }
        return provider;
    }

    @Override
    public Object get() {
        return dispatch3(238242, new java.lang.Object[0]);
    }

    public ContextInfoProvider provide() {
        return (ContextInfoProvider) this.dispatch3(122550, new java.lang.Object[0]);
    }

    public Object dispatch(int i, Object... os) {
        return dispatch3(i, os);
    }
}
