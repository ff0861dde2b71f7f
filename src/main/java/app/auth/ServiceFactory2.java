package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory2 implements Factory {
    private final Provider<AuthenticatorSet> contextProvider;
    private final Provider<CredentialManager> userProvider;
    private final Provider<UserSessionResolver> configProvider;

    public ServiceFactory2(Provider<AuthenticatorSet> contextProvider, Provider<CredentialManager> userProvider,
            Provider<UserSessionResolver> configProvider) {

        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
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
                return create(this.contextProvider.get(), this.userProvider.get(), this.configProvider.get());
            case 647:
                return createInstance();

            default:
                return null;
        }
    }

    public static ServiceFactory2 of(Provider<AuthenticatorSet> provider, Provider<CredentialManager> provider2,
            Provider<UserSessionResolver> provider3) {
        return (ServiceFactory2) dispatchStatic(172572, provider, provider2, provider3);
    }

    public static AccountRevoker create(AuthenticatorSet context, CredentialManager user, UserSessionResolver config) {
        return (AccountRevoker) dispatchStatic(230096, context, user, config);
    }

    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 3:
                return new ServiceFactory2((Provider) args[0], (Provider) args[1], (Provider) args[2]);
            case 4:
                return new AccountRevoker((AuthenticatorSet) args[0], (CredentialManager) args[1], (UserSessionResolver) args[2]);

            default:
                return null;
        }
    }

    public AccountRevoker createInstance() {
        return (AccountRevoker) dispatch(230093);
    }
}
