/*
 * Dagger Factory that creates AccountRevoker objects from an AuthenticatorSet, a CredentialManager
 * and a UserSessionResolver taken from three providers. Instance get and createInstance, and the
 * static of and create, all forward a selector to an instance or static dispatch switch, whose
 * remainder picks the case that calls a constructor.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory2 implements Factory {
    /**
     * Asked once per created instance, so the provider alone decides whether the dependency is
     * shared or new.
     */
    private final Provider<AuthenticatorSet> authenticatorSetProvider;
    private final Provider<CredentialManager> credentialManagerProvider;
    private final Provider<UserSessionResolver> userSessionResolverProvider;

    public ServiceFactory2(Provider<AuthenticatorSet> authenticatorSetProvider, Provider<CredentialManager> credentialManagerProvider,
            Provider<UserSessionResolver> userSessionResolverProvider) {

        this.authenticatorSetProvider = authenticatorSetProvider;
        this.credentialManagerProvider = credentialManagerProvider;
        this.userSessionResolverProvider = userSessionResolverProvider;
    }

    @Override
    public Object get() {
        return dispatch(70675);
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }

    private Object dispatch(int i, Object... args) {
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1:
                // Each call fetches all three dependencies from their providers, in this order,
                // and builds a new AccountRevoker.
                return create(this.authenticatorSetProvider.get(), this.credentialManagerProvider.get(), this.userSessionResolverProvider.get());
            case 647:
                return createInstance();

            default:
                return null;
        }
    }

    public static ServiceFactory2 of(Provider<AuthenticatorSet> authenticatorSetProvider, Provider<CredentialManager> credentialManagerProvider,
            Provider<UserSessionResolver> userSessionResolverProvider) {
        // Wraps the three providers in a new factory without calling any of them yet.
        return (ServiceFactory2) dispatchStatic(172572, authenticatorSetProvider, credentialManagerProvider, userSessionResolverProvider);
    }

    public static AccountRevoker create(AuthenticatorSet context, CredentialManager user, UserSessionResolver config) {
        return (AccountRevoker) dispatchStatic(230096, context, user, config);
    }

    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 3:
                // The provider casts are unchecked; a provider of the wrong type fails only later,
                // when get is called and its result is cast.
                return new ServiceFactory2((Provider) args[0], (Provider) args[1], (Provider) args[2]);
            case 4:
                return new AccountRevoker((AuthenticatorSet) args[0], (CredentialManager) args[1], (UserSessionResolver) args[2]);

            default:
                return null;
        }
    }

    /**
     * Builds an AccountRevoker through the instance dispatch, the same path get uses, but returns
     * it with the concrete type.
     */
    public AccountRevoker createInstance() {
        return (AccountRevoker) dispatch(230093);
    }
}
