/*
 * Builds a PasswordChangeErrorHelper from six injected values, in the form of a Dagger factory.
 * The constructor stores six providers. get and newInstance route through runSwitch, whose
 * fall-through branch takes one value from each provider and hands them to the static provide.
 * invokeStatic holds the branch that calls AuthModule.provideDataSource with a not-null check, and
 * the branch that builds a factory from six providers for create. Each entry point passes a fixed
 * code whose remainder against a seed-derived divisor picks the branch, and a remainder with no
 * matching case yields null.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory4 implements Factory {
    /**
     * The provider fields are read only in runSwitch's fall-through branch, where get is called on
     * each of them in declaration order for every value produced.
     */
    private final Provider<PasswordPolicyOperation> passwordPolicyOperationProvider;

    private final Provider<TaggedOperationError> taggedOperationErrorProvider;

    private final Provider<CryptoHelper> cryptoHelperProvider;

    private final Provider<TaskRunner> taskRunnerProvider;

    private final Provider<TimeoutProvider> timeoutProviderProvider;

    private final Provider<UrlResolver> urlResolverProvider;

    /**
     * Providers are stored by position, and runSwitch passes their values to provide in this same
     * order, so the parameter order here and in provide must stay aligned.
     */
    public ClientFactory4(Provider<PasswordPolicyOperation> provider, Provider<TaggedOperationError> provider2, Provider<CryptoHelper> provider3, Provider<TaskRunner> provider4, Provider<TimeoutProvider> provider5, Provider<UrlResolver> provider6) {
        this.passwordPolicyOperationProvider = provider;
        this.taggedOperationErrorProvider = provider2;
        this.cryptoHelperProvider = provider3;
        this.taskRunnerProvider = provider4;
        this.timeoutProviderProvider = provider5;
        this.urlResolverProvider = provider6;
    }

    public static ClientFactory4 create(Provider<PasswordPolicyOperation> provider, Provider<TaggedOperationError> provider2, Provider<CryptoHelper> provider3, Provider<TaskRunner> provider4, Provider<TimeoutProvider> provider5, Provider<UrlResolver> provider6) {
        return (ClientFactory4) invokeStatic(27514, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static PasswordChangeErrorHelper provide(PasswordPolicyOperation passwordPolicyOperation, TaggedOperationError taggedOperationError, CryptoHelper cryptoHelper, TaskRunner taskRunner, TimeoutProvider timeoutProvider, UrlResolver urlResolver) {
        return (PasswordChangeErrorHelper) invokeStatic(177575, passwordPolicyOperation, taggedOperationError, cryptoHelper, taskRunner, timeoutProvider, urlResolver);
    }

    // Dispatches on the remainder of the call code.
    private Object runSwitch(int n, Object ... arrobject) {
        // The divisor is 0xED2504F1 XORed with the current seed, so the case a given code reaches
        // depends on that seed; unmatched remainders return null instead of throwing.
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            // This branch calls newInstance, which in turn calls runSwitch again with its own
            // fixed code.
            case 647: {
                return this.newInstance();
            }
            case 1: 
        }
        // Reached from case 1 by fall-through; every call fetches fresh values from the providers,
        // so whether the helper's dependencies are shared is up to those providers.
        return ClientFactory4.provide(this.passwordPolicyOperationProvider.get(), this.taggedOperationErrorProvider.get(), this.cryptoHelperProvider.get(), this.taskRunnerProvider.get(), this.timeoutProviderProvider.get(), this.urlResolverProvider.get());
    }

    public static Object invokeStatic(int n, Object ... arrobject) {
        // Uses the same seed-derived divisor as runSwitch, so both switches shift together when
        // the seed changes.
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 4: {
                // checkNotNullFromProvides throws if the module method returns null; arguments are
                // cast by position, so out-of-order arguments fail with ClassCastException.
                return (PasswordChangeErrorHelper)Preconditions.checkNotNullFromProvides(AuthModule.provideDataSource((PasswordPolicyOperation)arrobject[0], (TaggedOperationError)arrobject[1], (CryptoHelper)arrobject[2], (TaskRunner)arrobject[3], (TimeoutProvider)arrobject[4], (UrlResolver)arrobject[5]));
            }
            case 3: 
        }
        // Reached from case 3 by fall-through; the casts are to raw Provider and are unchecked,
        // and fewer than six arguments throw ArrayIndexOutOfBoundsException.
        Provider provider = (Provider)arrobject[0];
        Provider provider2 = (Provider)arrobject[1];
        Provider provider3 = (Provider)arrobject[2];
        Provider provider4 = (Provider)arrobject[3];
        Provider provider5 = (Provider)arrobject[4];
        Provider provider6 = (Provider)arrobject[5];
        return new ClientFactory4(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public Object get() {
        return this.runSwitch(185721);
    }

    public PasswordChangeErrorHelper newInstance() {
        return (PasswordChangeErrorHelper)this.runSwitch(245099);
    }

    /**
     * Lets outside code run any branch of runSwitch by passing its own code and arguments.
     */
    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }
}
