/*
 * Dagger factory that produces a TimeoutProvider from FeatureFlags. It keeps a FeatureFlags
 * provider and, on each request, pulls the flags from it and hands them to the static provide
 * method, which constructs the TimeoutProvider. Static and instance paths are chosen by a selector
 * reduced modulo a seed-derived value. Unmatched remainders yield null.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory30 implements Factory {
    /**
     * Its get() is called on every build, not at construction.
     */
    private final Provider<FeatureFlags> featureFlagsProvider;

    public ProviderFactory30(Provider<FeatureFlags> featureFlagsProvider) {
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public Object get() { return route(43164); }

    public Object dispatch(int selector, Object... args) {
        return route(selector, args);
    }

    public static ProviderFactory30 create(Provider<FeatureFlags> featureFlagsProvider) {
        return (ProviderFactory30) dispatchStatic(205085, (Object[]) new Object[] { featureFlagsProvider });
    }

    public static TimeoutProvider provide(FeatureFlags featureFlags) {
        return (TimeoutProvider) dispatchStatic(27515, (Object[]) new Object[] { featureFlags });
    }

    public static Object dispatchStatic(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3: {
                // Case 3 wraps the supplied provider in a new factory. Case 4 builds a
                // TimeoutProvider directly from flags already in hand.
                Provider<FeatureFlags> provider = (Provider<FeatureFlags>) args[0];
                return new ProviderFactory30(provider);
            }
            case 4: {
                FeatureFlags featureFlags = (FeatureFlags) args[0];
                return new TimeoutProvider(featureFlags);
            }
        }
        return null;
    }

    public TimeoutProvider createInstance() { return (TimeoutProvider) route(140057); }

    private Object route(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // Flags are fetched at call time, so each TimeoutProvider receives whatever the
                // provider returns at that moment.
                FeatureFlags featureFlags = this.featureFlagsProvider.get();
                return provide(featureFlags);
            }
            // Re-enters through createInstance, whose own selector decides the branch taken.
            case 647: {
                return this.createInstance();
            }
        }
        return null;
    }
}
