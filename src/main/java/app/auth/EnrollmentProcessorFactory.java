/*
 * Builds AuthStepResolver objects for dependency injection from two providers. Each entry point
 * passes an integer code to a dispatcher that takes the code modulo a value derived from
 * KeyProvider2.getSeed(). Instance calls go through invoke and dispatch, which read the providers
 * when called. Static calls go through routeStatic, which builds objects straight from its
 * arguments. Any remainder without a case returns null.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentProcessorFactory implements Factory {
    private final Provider<DependencyResolver> policyProvider;
    private final Provider<ConfigReader> storeProvider;

    public EnrollmentProcessorFactory(Provider<DependencyResolver> provider, Provider<ConfigReader> provider2) {
        this.policyProvider = provider;
        this.storeProvider = provider2;
    }
    private Object dispatch(int i, Object... objArr) {
        // The divisor is recomputed on every call, so the branch a code reaches depends on the
        // current seed; case 1 fetches new values from both providers each time it runs.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return authStepResolver((DependencyResolver) this.policyProvider.get(), (ConfigReader) this.storeProvider.get());
            case 647:
                return createProcessor();
            default:
                return null;
        }
    }
    public static AuthStepResolver authStepResolver(DependencyResolver dependencyResolver, ConfigReader configReader) {
        return (AuthStepResolver) routeStatic(4, dependencyResolver, configReader);
    }
    public static EnrollmentProcessorFactory newInstance(Provider<DependencyResolver> policyProvider, Provider<ConfigReader> storeProvider) {
        return (EnrollmentProcessorFactory) routeStatic(37518, policyProvider, storeProvider);
    }
    /**
     * When a constructing case is selected, args must hold at least two elements of the cast
     * types, or a ClassCastException or ArrayIndexOutOfBoundsException is thrown.
     */
    public static Object routeStatic(int seed, Object... args) {
        switch (seed % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new EnrollmentProcessorFactory((Provider) args[0], (Provider) args[1]);
            case 4:
                return new AuthStepResolver((DependencyResolver) args[0], (ConfigReader) args[1]);
            default:
                return null;
        }
    }
    @Override
    public Object get() {
        return invoke(180719);
    }
    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
    public AuthStepResolver createProcessor() {
        return (AuthStepResolver) invoke(12506, new Object[0]);
    }
}
